package zendesk.conversationkit.android;

import annotations.NotForApps;

/**
 * Interface for callbacks to be invoked when events happen.
 */
@NotForApps
public interface EventHandler {

    /**
     * Invoked when a [ConversationEvent] occurs.
     *
     * @param event the event that occurred
     */
    void handleEvent(ConversationEvent event);
}
