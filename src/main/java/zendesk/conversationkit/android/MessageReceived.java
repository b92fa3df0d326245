/*
 * ConversationEvent pairing an EssentialMessage with the id of its conversation. The message is
 * null-checked before the id, then both are stored, and equality, hashing and printing all treat
 * the message as the first field.
 */
package zendesk.conversationkit.android;

import app.conversation.model.EssentialMessage;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event when a message has been sent to or received from the remote server.
 *
 * @property message The message that has been processed.
 * @property conversationId The conversationId of the conversation to which the message relates.
 */
public final class MessageReceived extends ConversationEvent {

    public final EssentialMessage message;

    public final String conversationId;

    /**
     * Takes the id first and the message second, the reverse of the field, toString and hash
     * order, so callers must follow this constructor order.
     */
    public MessageReceived(String conversationId, EssentialMessage message) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        this.message = message;
        this.conversationId = conversationId;
    }

    @Override
    public final String toString() {
        return "MessageReceived(message=" + this.message + ", conversationId=" + this.conversationId + ')';
    }

    @Override
    public final int hashCode() {
        // Message hash times 31 plus id hash. For example, a message hash of 3 and an id hash of 4
        // give 3 * 31 + 4 = 97.
        int result = this.message.hashCode();
        return result * 31 + this.conversationId.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MessageReceived)) {
            return false;
        } else {
            MessageReceived other = (MessageReceived) o;
            // A mismatching message returns false at once, so the id is compared only when the
            // messages agree.
            if (!Intrinsics.areEqual(this.message, other.message)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.conversationId, other.conversationId);
            }
        }
    }
}
