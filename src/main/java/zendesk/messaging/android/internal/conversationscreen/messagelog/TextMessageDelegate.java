/*
 * Text messages in the message log: a message row (label, avatar, content, receipt) whose content
 * is a TextCellView with the message's text, bubble colours after its direction, and one button per
 * action; inbound rows show the author's avatar, outbound ones their receipt.
 */
package zendesk.messaging.android.internal.conversationscreen.messagelog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.conversation.model.PendingStatus;
import app.conversation.model.TextContent;
import app.messaging.adapter.AdapterDelegate;
import app.messaging.model.MessagingTheme;
import app.messaging.model.TextMessageContainer;
import app.messaging.ui.AvatarUpdater;
import app.messaging.ui.MessageViewHolder;
import app.textcell.TextCellSnapshot;
import app.textcell.TextCellState;
import app.textcell.TextCellStore;

import receipt.ReceiptViewRendering;
import receipt.ReceiptViewRenderingBuilder;
import receipt.ReceiptViewState;

import zendesk.core.ui.android.internal.model.MessageDirection;
import zendesk.ui.android.conversation.receipt.MessageReceiptPosition;
import zendesk.ui.android.conversation.textcell.TextCellView;

public final class TextMessageDelegate extends AdapterDelegate {
    public final MessageLogView view;

    public TextMessageDelegate(MessageLogView view) {
        this.view = view;
    }

    @Override
    public boolean isForItem(Object item, List items, int position) {
        return item instanceof TextMessageContainer;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View row = LayoutInflater.from(parent.getContext()).inflate(com.cubostecnologia.zigcliente.R.layout.zma_view_message_log_entry_message_container, parent, false);
        return new MessageViewHolder(row, view.theme);
    }

    @Override
    public void bindViewHolder(Object item, RecyclerView.ViewHolder viewHolder, List items) {
        TextMessageContainer message = (TextMessageContainer) item;
        MessageViewHolder holder = (MessageViewHolder) viewHolder;
        MessagingTheme theme = view.theme;
        boolean inbound = message.direction == MessageDirection.INBOUND;
        holder.labelView.setText(message.label);
        holder.labelView.setVisibility(message.label == null || message.label.isEmpty() ? View.GONE : View.VISIBLE);
        holder.avatarView.setVisibility(inbound ? View.VISIBLE : View.GONE);
        if (inbound && message.avatarUrl != null) {
            holder.avatarView.b(new AvatarUpdater(message.avatarUrl, theme, 0));
        }
        ((LinearLayout.LayoutParams) holder.contentView.getLayoutParams()).gravity = inbound ? android.view.Gravity.START : android.view.Gravity.END;
        holder.contentView.setGravity(inbound ? android.view.Gravity.START : android.view.Gravity.END);
        holder.contentView.removeAllViews();
        TextCellView cell = new TextCellView(holder.contentView.getContext());
        TextContent content = (TextContent) message.message.content;
        cell.b(snapshot -> {
            TextCellStore store = new TextCellStore();
            store.onAction = ((TextCellSnapshot) snapshot).onAction;
            store.onPostbackButtonClicked = (actionId, text) -> view.onPostback.invoke(actionId);
            store.onActionButtonClicked = (uri, size) -> view.onUriClicked.invoke(uri);
            store.onWebViewActionButtonClicked = (uri, size, source) -> view.onWebViewClicked.invoke(uri);
            store.state = new TextCellState(content.text, null, view.actionsOf(content), null, false, null, null, null,
                    inbound ? theme.onBackgroundColor : theme.onMessageColor, inbound ? theme.inboundMessageColor : theme.messageColor,
                    null, theme.actionColor, theme.onActionColor, theme.disabledColor, theme.onActionColor, null, null);
            return new TextCellSnapshot(store);
        });
        holder.contentView.addView(cell);
        boolean pending = message.status instanceof PendingStatus;
        holder.receiptView.setVisibility(inbound ? View.GONE : View.VISIBLE);
        holder.receiptView.b(rendering -> {
            ReceiptViewRenderingBuilder builder = new ReceiptViewRenderingBuilder();
            builder.state = new ReceiptViewState(message.receipt == null ? "" : message.receipt.label, theme.onBackgroundColor, !pending,
                    pending ? MessageReceiptPosition.OUTBOUND_SENDING : MessageReceiptPosition.OUTBOUND_SENT, theme.onBackgroundColor, pending);
            return new ReceiptViewRendering(builder);
        });
    }
}
