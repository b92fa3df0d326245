/*
 * ConversationEvent delivering a batch of loaded messages with the id of the conversation they
 * belong to. Both arguments are null-checked, list first, before either field is set, and equality
 * and hashing combine the list and the id in that order.
 */
package zendesk.conversationkit.android;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event when a list of messages are loaded
 *
 * @property listOfMessages A list of loaded messages
 * @property conversationId String of conversation id this is load for
 */
public final class LoadMoreMessages extends ConversationEvent {

    /**
     * Raw List, so element types are not enforced here; the constructor stores the reference it
     * receives without copying it.
     */
    public final List listOfMessages;

    public final String conversationId;

    public LoadMoreMessages(List listOfMessages, String conversationId) {
        super();
        Intrinsics.checkNotNullParameter(listOfMessages, "listOfMessages");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        this.listOfMessages = listOfMessages;
        this.conversationId = conversationId;
    }

    @Override
    public final String toString() {
        return "LoadMoreMessages(listOfMessages=" + this.listOfMessages + ", conversationId=" + this.conversationId + ')';
    }

    @Override
    public final int hashCode() {
        // Combines the list hash and then the id hash with the factor 31. For example, a list
        // hashing to 2 and an id hashing to 5 give 2 * 31 + 5 = 67; int overflow simply wraps.
        int result = this.listOfMessages.hashCode();
        return result * 31 + this.conversationId.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LoadMoreMessages)) {
            return false;
        } else {
            LoadMoreMessages other = (LoadMoreMessages) o;
            // A differing list returns false before the ids are compared.
            if (!Intrinsics.areEqual(this.listOfMessages, other.listOfMessages)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.conversationId, other.conversationId);
            }
        }
    }
}
