package zendesk.messaging.android.internal.conversationslistscreen;

/**
 * Stateless shared event, sent when the back handler runs with selector 2.
 */
public final class NewConversationEvent implements ConversationsListEvent {
    public static final NewConversationEvent instance = new NewConversationEvent();
}
