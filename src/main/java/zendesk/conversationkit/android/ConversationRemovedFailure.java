/*
 * ConversationEvent reporting that removing a conversation failed. It keeps the non-null Throwable
 * cause, checked before assignment, and bases toString, hashCode and equals solely on it.
 */
package zendesk.conversationkit.android;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event when an attempt to remove a conversation has failed.
 *
 * @property cause The exception representing the failure to remove the conversation.
 */
public final class ConversationRemovedFailure extends ConversationEvent {

    public final Throwable cause;

    public ConversationRemovedFailure(Throwable cause) {
        super();
        Intrinsics.checkNotNullParameter(cause, "cause");
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return "ConversationRemovedFailure(cause=" + this.cause + ')';
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // Identity gives true immediately. Otherwise the other object must be a
        // ConversationRemovedFailure with a cause that Intrinsics.areEqual accepts; null or any
        // other type gives false.
        if (this != o) {
            if (o instanceof ConversationRemovedFailure) {
                ConversationRemovedFailure other = (ConversationRemovedFailure) o;
                if (Intrinsics.areEqual(this.cause, other.cause)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
