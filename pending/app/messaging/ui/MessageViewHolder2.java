/*
 * Holds one message row's child views for a RecyclerView. The constructor looks up the label,
 * avatar, content container and receipt views once by id, casts each to its widget type and keeps
 * them with the theme for later binding.
 */
package app.messaging.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.messaging.model.MessagingTheme;

import kotlin.jvm.internal.Intrinsics;

import com.cubostecnologia.zigcliente.R;

import zendesk.ui.android.conversation.avatar.AvatarImageView;
import zendesk.ui.android.conversation.receipt.MessageReceiptView;

public final class MessageViewHolder2 extends RecyclerView.ViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public final LinearLayout content;
    public final MessageReceiptView receipt;
    public final TextView label;
    public final AvatarImageView avatar;
    public final MessagingTheme theme;

    public MessageViewHolder2(View view, MessagingTheme messagingTheme) {
        super(view);
        // The theme is checked before any lookup, so a null theme fails before any view is
        // searched.
        Intrinsics.checkNotNullParameter(messagingTheme, "messagingTheme");
        this.theme = messagingTheme;
        // Each id must exist in the given view. A missing one fails the non-null check and a view
        // of another type fails the cast, both at construction rather than at bind time.
        View labelView = view.findViewById(R.id.zma_message_label);
        Intrinsics.checkNotNullExpressionValue(labelView, "findViewById(...)");
        this.label = (TextView) labelView;
        View avatarView = view.findViewById(R.id.zma_avatar_view);
        Intrinsics.checkNotNullExpressionValue(avatarView, "findViewById(...)");
        this.avatar = (AvatarImageView) avatarView;
        View contentView = view.findViewById(R.id.zma_message_content);
        Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(...)");
        this.content = (LinearLayout) contentView;
        View receiptView = view.findViewById(R.id.zma_message_receipt);
        Intrinsics.checkNotNullExpressionValue(receiptView, "findViewById(...)");
        this.receipt = (MessageReceiptView) receiptView;
    }
}
