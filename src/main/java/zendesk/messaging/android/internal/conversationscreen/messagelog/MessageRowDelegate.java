/*
 * A message row of the log (label, avatar, content, receipt) for the cells other than text: the
 * row is laid out after the message's direction (inbound rows show the author's avatar), and the
 * subclass puts its cell in the content; outbound rows show their receipt.
 */
package zendesk.messaging.android.internal.conversationscreen.messagelog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.conversation.model.MessageStatus;
import app.messaging.adapter.AdapterDelegate;
import app.messaging.model.MessageReceipt;
import app.messaging.ui.AvatarUpdater;
import app.messaging.ui.MessageViewHolder;
import app.messaging.ui.ReceiptViewUpdater;

import zendesk.core.ui.android.internal.model.MessageDirection;

public abstract class MessageRowDelegate extends AdapterDelegate {
    public final MessageLogView view;

    public MessageRowDelegate(MessageLogView view) {
        this.view = view;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View row = LayoutInflater.from(parent.getContext()).inflate(com.cubostecnologia.zigcliente.R.layout.zma_view_message_log_entry_message_container, parent, false);
        return new MessageViewHolder(row, view.theme);
    }

    /** Lays the row out for a message from label, by its author's avatar when inbound; its content left empty. */
    public final LinearLayout row(RecyclerView.ViewHolder viewHolder, String label, String avatarUrl, boolean inbound) {
        MessageViewHolder holder = (MessageViewHolder) viewHolder;
        holder.labelView.setText(label);
        holder.labelView.setVisibility(label == null || label.isEmpty() ? View.GONE : View.VISIBLE);
        holder.avatarView.setVisibility(inbound ? View.VISIBLE : View.GONE);
        if (inbound && avatarUrl != null) {
            holder.avatarView.b(new AvatarUpdater(avatarUrl, view.theme, 0));
        }
        holder.receiptView.setVisibility(View.GONE);
        ((LinearLayout.LayoutParams) holder.contentView.getLayoutParams()).gravity = inbound ? Gravity.START : Gravity.END;
        holder.contentView.setGravity(inbound ? Gravity.START : Gravity.END);
        holder.contentView.removeAllViews();
        return holder.contentView;
    }

    /** Shows an outbound message's receipt (its label and delivery state); inbound ones show none. */
    public final void receipt(RecyclerView.ViewHolder viewHolder, MessageReceipt receipt, MessageDirection direction, MessageStatus status) {
        MessageViewHolder holder = (MessageViewHolder) viewHolder;
        holder.receiptView.setVisibility(direction == MessageDirection.INBOUND ? View.GONE : View.VISIBLE);
        if (direction != MessageDirection.INBOUND) {
            holder.receiptView.b(new ReceiptViewUpdater(view.theme, receipt, true, direction, status, true, 0));
        }
    }
}
