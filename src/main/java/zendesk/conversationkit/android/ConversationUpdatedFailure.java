/*
 * ConversationEvent reporting a failed conversation update. The Throwable cause is null-checked
 * before it is kept, and it alone feeds toString, hashCode and equals.
 */
package zendesk.conversationkit.android;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event when an attempt to update a conversation has failed
 *
 * @property cause The exception representing the failure to update the conversation.
 */
public final class ConversationUpdatedFailure extends ConversationEvent {

    public final Throwable cause;

    public ConversationUpdatedFailure(Throwable cause) {
        super();
        Intrinsics.checkNotNullParameter(cause, "cause");
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return "ConversationUpdatedFailure(cause=" + this.cause + ')';
    }

    @Override
    public final int hashCode() {
        // Throwable keeps Object's hashCode, so unless the cause's class overrides it, equal
        // hashes here mean the very same exception instance.
        return this.cause.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // Any object that is not a ConversationUpdatedFailure, including null, falls through
            // to false.
            if (o instanceof ConversationUpdatedFailure) {
                ConversationUpdatedFailure other = (ConversationUpdatedFailure) o;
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
