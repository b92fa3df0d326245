/*
 * ConversationEvent carrying a Conversation after an update. The argument is null-checked before
 * it is stored, and toString, hashCode and equals all rest on that single reference.
 */
package zendesk.conversationkit.android;

import app.conversation.model.Conversation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event when a conversation has successfully been updated.
 *
 * @property conversation The conversation that has been updated in the service.
 */
public final class ConversationUpdated extends ConversationEvent {

    public final Conversation conversation;

    public ConversationUpdated(Conversation conversation) {
        super();
        Intrinsics.checkNotNullParameter(conversation, "conversation");
        this.conversation = conversation;
    }

    @Override
    public final String toString() {
        return "ConversationUpdated(conversation=" + this.conversation + ')';
    }

    @Override
    public final int hashCode() {
        return this.conversation.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // Returns true for the same instance. Otherwise only a ConversationUpdated whose
        // conversation matches under Intrinsics.areEqual counts, and null fails instanceof.
        if (this != o) {
            if (o instanceof ConversationUpdated) {
                ConversationUpdated other = (ConversationUpdated) o;
                if (Intrinsics.areEqual(this.conversation, other.conversation)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
