/*
 * Wraps a Throwable as the failing branch of Result, beside Success. The cause is checked for null
 * before it is stored, and toString, hashCode and equals all derive from that single field.
 */
package zendesk.conversationkit.android;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failure Result
 */
public final class Failure extends Result {

    public final Throwable cause;

    public Failure(Throwable cause) {
        super();
        Intrinsics.checkNotNullParameter(cause, "cause");
        this.cause = cause;
        String message = cause.getMessage();
    }

    @Override
    public final String toString() {
        return "Failure(cause=" + this.cause + ')';
    }

    @Override
    public final int hashCode() {
        // Throwable keeps Object's hashCode, so unless the cause's class overrides it, this hash
        // is identity-based.
        return this.cause.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Failure) {
                Failure other = (Failure) o;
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
