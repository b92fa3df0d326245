/*
 * Fixed set of callbacks and state that ConversationsListRenderingMapper reads through view.params
 * when it builds each rendering.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import util.functions.NullaryFunction;

import util.functions.UnaryFunction;

public final class ConversationsListScreenParams {
    public final NullaryFunction onBackPressed;
    public final NullaryFunction onBrasaRaClick;
    public final NullaryFunction onHeaderClick;
    public final UnaryFunction onListItemClick;
    public final NullaryFunction onNavigateUp;
    public final NullaryFunction onNewConversationClick;
    public final NullaryFunction onLastItemScrolled;
    public final UnaryFunction onRetryItemClick;
    /**
     * This is the source of the title, logo URL, theme, conversations, list state and connection
     * status the mapper shows.
     */
    public final ConversationsListScreenState state;

    /**
     * Copies each builder field's reference once. Assigning a builder field afterwards does not
     * change this object, so the builder must be fully filled before construction.
     */
    public ConversationsListScreenParams(ConversationsListScreenParamsBuilder conversationsListScreenParamsBuilder) {
        this.onBackPressed = conversationsListScreenParamsBuilder.onBackPressed;
        this.onNavigateUp = conversationsListScreenParamsBuilder.onNavigateUp;
        this.onListItemClick = conversationsListScreenParamsBuilder.onListItemClick;
        this.onNewConversationClick = conversationsListScreenParamsBuilder.onNewConversationClick;
        this.onRetryItemClick = conversationsListScreenParamsBuilder.onRetryItemClick;
        this.onBrasaRaClick = conversationsListScreenParamsBuilder.onBrasaRaClick;
        this.onLastItemScrolled = conversationsListScreenParamsBuilder.onLastItemScrolled;
        this.onHeaderClick = conversationsListScreenParamsBuilder.onHeaderClick;
        this.state = conversationsListScreenParamsBuilder.state;
    }
}
