/*
 * Shows a message log "load more" entry in its row: a spinner while loading, the retry text when
 * loading failed; a tap on the retry text runs the row's loadMoreListener.
 */
package app.messaging.ui;

import app.loadmore.LoadMoreRenderState;
import app.loadmore.LoadMoreState;
import app.messaging.model.LoadMoreItem;

import util.functions.UnaryFunction;

import zendesk.core.ui.android.internal.model.ConversationEntry$LoadMoreStatus;

public final class LoadMoreRenderer implements UnaryFunction {
    public final LoadMoreViewHolder holder;
    public final LoadMoreItem item;

    public LoadMoreRenderer(LoadMoreViewHolder holder, LoadMoreItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public Object invoke(Object rendering) {
        LoadMoreRenderState current = (LoadMoreRenderState) rendering;
        ConversationEntry$LoadMoreStatus status = ConversationEntry$LoadMoreStatus.valueOf(item.status.name());
        String failedText = item.failedRetryText != null ? item.failedRetryText
                : holder.itemView.getContext().getString(com.cubostecnologia.zigcliente.R.string.zuia_conversations_list_tap_to_retry_message_label);
        return new LoadMoreRenderState(holder.loadMoreListener, new LoadMoreState(status, failedText, current.state.progressColor, current.state.textColor));
    }
}
