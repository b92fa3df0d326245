/*
 * An author's avatar: b takes a function from the current AvatarRendering to the next one and
 * shows it, the image from its uri (a local one; others keep the default avatar) on its background
 * colour, clipped to its mask.
 */
package zendesk.ui.android.conversation.avatar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import avatar.AvatarRendering;
import avatar.AvatarRenderingBuilder;
import avatar.AvatarState;

import util.functions.UnaryFunction;

public final class AvatarImageView extends ImageView {
    public static int t;

    public AvatarRendering rendering = new AvatarRendering(new AvatarRenderingBuilder());

    public AvatarImageView(Context context) {
        this(context, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(com.cubostecnologia.zigcliente.R.drawable.zuia_conversation_avatar_default);
    }

    /** Renders the rendering that the function makes of the current one. */
    public final void b(UnaryFunction renderingUpdate) {
        rendering = (AvatarRendering) renderingUpdate.invoke(rendering);
        AvatarState state = rendering.state;
        GradientDrawable background = new GradientDrawable();
        background.setShape(state.mask == AvatarMask.CIRCLE ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        if (state.backgroundColor != null) {
            background.setColor(state.backgroundColor);
        }
        setBackground(background);
        setClipToOutline(state.mask == AvatarMask.CIRCLE);
        Uri uri = state.uri;
        String scheme = uri == null ? null : uri.getScheme();
        if ("file".equals(scheme) || "content".equals(scheme) || "android.resource".equals(scheme)) {
            setImageURI(uri);
        } else {
            setImageResource(com.cubostecnologia.zigcliente.R.drawable.zuia_conversation_avatar_default);
        }
        if (state.size > 0 && getLayoutParams() != null) {
            getLayoutParams().width = state.size;
            getLayoutParams().height = state.size;
            requestLayout();
        }
    }
}
