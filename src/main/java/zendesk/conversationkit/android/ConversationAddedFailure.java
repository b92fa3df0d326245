/*
 * ConversationEvent reporting that adding a conversation failed, carrying the Throwable behind it.
 * The cause is null-checked before storage and drives toString, hashCode and equals.
 */
package zendesk.conversationkit.android;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event when an attempt to add a conversation has failed.
 *
 * @property cause The exception representing the failure to add the conversation.
 */
public final class ConversationAddedFailure extends ConversationEvent {

    public final Throwable cause;

    public ConversationAddedFailure(Throwable cause) {
        super();
        Intrinsics.checkNotNullParameter(cause, "cause");
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return "ConversationAddedFailure(cause=" + this.cause + ')';
    }

    @Override
    public final int hashCode() {
        // Throwable keeps Object's hashCode, so unless the cause's class overrides it, two events
        // hash alike only when they wrap the same exception.
        return this.cause.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ConversationAddedFailure) {
                ConversationAddedFailure other = (ConversationAddedFailure) o;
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
