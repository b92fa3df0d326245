/*
 * Mutable holder for list callbacks, load-more status and state, either starting from defaults or
 * copied from an existing rendering.
 */
package app.conversationlist;

import app.messaging.model.MessagingTheme;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import util.functions.NullaryFunction;
import util.functions.UnaryFunction;

import zendesk.core.ui.android.internal.model.ConversationEntry$LoadMoreStatus;
import zendesk.messaging.android.internal.conversationscreen.p0_2;
import zendesk.messaging.android.internal.conversationscreen.q0_2;

public final class ConversationsListStateBuilder {
    public UnaryFunction onCellClicked = new p0_2(26);
    public UnaryFunction onLinkClicked = new p0_2(27);
    /**
     * Must stay above state, since field initializers run in order and state reads it; moved
     * below, it would still be null and the constructor check would throw.
     */
    public ConversationEntry$LoadMoreStatus loadMoreStatus = ConversationEntry$LoadMoreStatus.NONE;
    public NullaryFunction onLoadMoreClicked = new q0_2(12);
    public ConversationsListState2 state = new ConversationsListState2(EmptyList.INSTANCE, loadMoreStatus, MessagingTheme.DEFAULT);

    public ConversationsListStateBuilder() {
    }

    /**
     * Runs the default initializers first, then overwrites five fields from the rendering; a null
     * rendering throws.
     */
    public ConversationsListStateBuilder(ConversationsListRendering rendering) {
        this();
        Intrinsics.checkNotNullParameter(rendering, "rendering");
        this.onCellClicked = rendering.onCellClicked;
        this.onLinkClicked = rendering.onLinkClicked;
        this.loadMoreStatus = rendering.loadMoreStatus;
        this.onLoadMoreClicked = rendering.onLoadMoreClicked;
        this.state = rendering.state;
    }
}
