/*
 * Caches the four subviews of a message row (avatar, label, receipt and content area) together
 * with the theme used to draw them.
 */
package app.messaging.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cubostecnologia.zigcliente.R;

import app.messaging.model.MessagingTheme;

import zendesk.ui.android.conversation.avatar.AvatarImageView;
import zendesk.ui.android.conversation.receipt.MessageReceiptView;

public final class MessageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Supplied by the creating delegate and read during binding, so every row drawn through this
     * holder shares that theme.
     */
    public final MessagingTheme messagingTheme;

    public final AvatarImageView avatarView;

    public final TextView labelView;

    public final MessageReceiptView receiptView;

    public final LinearLayout contentView;

    public MessageViewHolder(View view, MessagingTheme messagingTheme) {
        super(view);
        this.messagingTheme = messagingTheme;
        // All lookups happen once in the constructor so binds reuse them; each cast throws
        // ClassCastException if the layout places a different view type under that id.
        View viewFindViewById = view.findViewById(R.id.zma_message_label);
        this.labelView = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.zma_avatar_view);
        this.avatarView = (AvatarImageView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.zma_message_content);
        // Typed as LinearLayout so binds can clear it and add cell views directly.
        this.contentView = (LinearLayout) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.zma_message_receipt);
        this.receiptView = (MessageReceiptView) viewFindViewById4;
    }
}
