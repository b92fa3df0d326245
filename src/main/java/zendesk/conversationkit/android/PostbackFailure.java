/*
 * ConversationEvent reporting a failed postback through its Throwable cause. The cause is checked
 * for null before storage and alone drives the string form, hash and equality.
 */
package zendesk.conversationkit.android;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event when a postback related to conversation has failed
 *
 * @property cause The exception representing postback failed
 */
public final class PostbackFailure extends ConversationEvent {

    public final Throwable cause;

    public PostbackFailure(Throwable cause) {
        super();
        Intrinsics.checkNotNullParameter(cause, "cause");
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return "PostbackFailure(cause=" + this.cause + ')';
    }

    @Override
    public final int hashCode() {
        // Throwable keeps Object's hashCode, so unless the cause's class overrides it, the hash is
        // tied to the exception instance.
        return this.cause.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PostbackFailure) {
                PostbackFailure other = (PostbackFailure) o;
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
