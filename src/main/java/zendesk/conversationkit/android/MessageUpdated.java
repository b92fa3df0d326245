/*
 * ConversationEvent carrying an updated EssentialMessage and its conversation id. Both are
 * null-checked, message before id, ahead of assignment, and the message leads in equality, hashing
 * and printing.
 */
package zendesk.conversationkit.android;

import app.conversation.model.EssentialMessage;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event when a message has successfully been updated.
 *
 * @property message The updated message.
 * @property conversationId The conversationId of the conversation to which the message relates.
 */
public final class MessageUpdated extends ConversationEvent {

    public final EssentialMessage message;

    public final String conversationId;

    /**
     * Parameter order is id then message, opposite to the field order used elsewhere in the class.
     * The two types differ, so a call with the arguments swapped fails to compile.
     */
    public MessageUpdated(String conversationId, EssentialMessage message) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        this.message = message;
        this.conversationId = conversationId;
    }

    @Override
    public final String toString() {
        return "MessageUpdated(message=" + this.message + ", conversationId=" + this.conversationId + ')';
    }

    @Override
    public final int hashCode() {
        int result = this.message.hashCode();
        return result * 31 + this.conversationId.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MessageUpdated)) {
            return false;
        } else {
            MessageUpdated other = (MessageUpdated) o;
            // The message is compared first and a mismatch returns false at once, so the id is
            // compared only when the messages match.
            if (!Intrinsics.areEqual(this.message, other.message)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.conversationId, other.conversationId);
            }
        }
    }
}
