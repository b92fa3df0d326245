/*
 * ConversationEvent reporting that sending a message failed, holding the Throwable cause. The
 * cause is null-checked before storage and is the only input to toString, hashCode and equals.
 */
package zendesk.conversationkit.android;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event when a failure for sending a message has happened.
 *
 * @property cause The exception representing the failure to send the message.
 */
public final class SendMessageFailed extends ConversationEvent {

    public final Throwable cause;

    public SendMessageFailed(Throwable cause) {
        super();
        Intrinsics.checkNotNullParameter(cause, "cause");
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return "SendMessageFailed(cause=" + this.cause + ')';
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
            if (o instanceof SendMessageFailed) {
                SendMessageFailed other = (SendMessageFailed) o;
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
