/*
 * Read-only snapshot of a builder's callbacks, load-more status and state.
 */
package app.conversationlist;

import util.functions.NullaryFunction;
import util.functions.UnaryFunction;

import zendesk.core.ui.android.internal.model.ConversationEntry$LoadMoreStatus;

public final class ConversationsListRendering {
    public final UnaryFunction onCellClicked;
    public final UnaryFunction onLinkClicked;
    public final ConversationEntry$LoadMoreStatus loadMoreStatus;
    public final NullaryFunction onLoadMoreClicked;
    public final ConversationsListState2 state;

    /**
     * Reads the builder once; later changes to the builder do not reach this rendering, and a null
     * builder throws NullPointerException.
     */
    public ConversationsListRendering(ConversationsListStateBuilder builder) {
        this.onCellClicked = builder.onCellClicked;
        this.onLinkClicked = builder.onLinkClicked;
        this.loadMoreStatus = builder.loadMoreStatus;
        this.onLoadMoreClicked = builder.onLoadMoreClicked;
        this.state = builder.state;
    }
}
