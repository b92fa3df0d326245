package zendesk.messaging.android.internal.conversationslistscreen;

/**
 * Stateless event with one shared instance, sent by the back handler on selector 4.
 */
public final class RetryEvent implements ConversationsListEvent {
    public static final RetryEvent instance = new RetryEvent();
}
