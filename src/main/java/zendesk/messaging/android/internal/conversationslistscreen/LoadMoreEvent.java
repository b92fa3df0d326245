package zendesk.messaging.android.internal.conversationslistscreen;

/**
 * Stateless event with one shared instance, sent when the back handler runs with selector 1.
 */
public final class LoadMoreEvent implements ConversationsListEvent {
    public static final LoadMoreEvent instance = new LoadMoreEvent();
}
