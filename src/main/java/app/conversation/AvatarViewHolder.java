/*
 * Looks up the avatar image view once from an item layout and supplies a default avatar drawable
 * resolved with the view's theme. imageRequest is a public mutable field that the constructor
 * leaves null.
 */
package app.conversation;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.cubostecnologia.zigcliente.R;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarViewHolder {

    public final ShapeableImageView avatarImageView;

    public coil.request.Disposable imageRequest;

    public AvatarViewHolder(View itemLayout) {
        // If findViewById returns null, this check throws with a message naming the call instead
        // of failing later on the cast or on use.
        final View findById = itemLayout.findViewById(R.id.zuia_conversation_avatar_image_view);
        Intrinsics.checkNotNullExpressionValue(findById, "findViewById(...)");
        this.avatarImageView = (ShapeableImageView)findById;
    }

    public static Drawable defaultAvatar(ShapeableImageView imageView, Resources resources) {
        final Resources.Theme theme = imageView.getContext().getTheme();
        // The theme comes from the image view's context, so any theme attributes in the drawable
        // resolve against the screen that shows it.
        return resources.getDrawable(R.drawable.zuia_conversation_avatar_default, theme);
    }
}
