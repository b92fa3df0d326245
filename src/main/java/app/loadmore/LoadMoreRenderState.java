/*
 * The "load more" row's rendering: what a retry tap does and the row's state.
 */
package app.loadmore;

import kotlin.Unit;

import util.functions.NullaryFunction;

import zendesk.core.ui.android.internal.model.ConversationEntry$LoadMoreStatus;

public final class LoadMoreRenderState {
    public final NullaryFunction onRetryClicked;
    public final LoadMoreState state;

    public LoadMoreRenderState() {
        this(() -> Unit.INSTANCE, new LoadMoreState(ConversationEntry$LoadMoreStatus.NONE, "", null, null));
    }

    public LoadMoreRenderState(NullaryFunction onRetryClicked, LoadMoreState state) {
        this.onRetryClicked = onRetryClicked;
        this.state = state;
    }
}
