package zendesk.messaging.android.internal.conversationslistscreen;

/**
 * Stateless shared event, sent on selector 3 and after every refresh.
 */
public final class ScrollToTopEvent implements ConversationsListEvent {
    public static final ScrollToTopEvent instance = new ScrollToTopEvent();
}
