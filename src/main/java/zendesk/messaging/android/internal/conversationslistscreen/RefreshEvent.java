package zendesk.messaging.android.internal.conversationslistscreen;

/**
 * Stateless shared event, sent by the entry handler before ScrollToTopEvent.
 */
public final class RefreshEvent implements ConversationsListEvent {
    public static final RefreshEvent instance = new RefreshEvent();
}
