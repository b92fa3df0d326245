/*
 * Fixed set of callbacks and state that ConversationsListRenderingMapper reads through view.params
 * when it builds each rendering.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import util.functions.a_2;

import util.functions.l_2;

public final class ConversationsListScreenParams {
    public final a_2 onBackPressed;
    public final a_2 onBrasaRaClick;
    public final a_2 onHeaderClick;
    public final l_2 onListItemClick;
    public final a_2 onNavigateUp;
    public final a_2 onNewConversationClick;
    public final a_2 onLastItemScrolled;
    public final l_2 onRetryItemClick;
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
