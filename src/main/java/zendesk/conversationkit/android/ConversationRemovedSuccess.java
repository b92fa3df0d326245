/*
 * ConversationEvent announcing a removed conversation by its id string rather than by the
 * Conversation object. The id is null-checked before storage and is the only field used for
 * equality, hashing and printing.
 */
package zendesk.conversationkit.android;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event when a conversation has successfully been removed.
 *
 * @property conversationId The id of the conversation that has been removed from the service.
 */
public final class ConversationRemovedSuccess extends ConversationEvent {

    public final String conversationId;

    public ConversationRemovedSuccess(String conversationId) {
        super();
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        this.conversationId = conversationId;
    }

    @Override
    public final String toString() {
        return "ConversationRemovedSuccess(conversationId=" + this.conversationId + ')';
    }

    @Override
    public final int hashCode() {
        // Delegates to String.hashCode, which depends only on the characters, so two events for
        // the same id text hash alike even if the strings are distinct objects.
        return this.conversationId.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ConversationRemovedSuccess) {
                ConversationRemovedSuccess other = (ConversationRemovedSuccess) o;
                if (Intrinsics.areEqual(this.conversationId, other.conversationId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
