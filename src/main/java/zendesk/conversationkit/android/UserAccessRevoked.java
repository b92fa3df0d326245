/*
 * ConversationEvent signalling that user access was revoked. It carries a Throwable cause that is
 * null-checked before storage and is used alone for the string form, hash and equality.
 */
package zendesk.conversationkit.android;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event when the revoke user access notification has been received
 *
 * @property cause The exception representing revoke user has been received
 */
public final class UserAccessRevoked extends ConversationEvent {

    public final Throwable cause;

    public UserAccessRevoked(Throwable cause) {
        super();
        Intrinsics.checkNotNullParameter(cause, "cause");
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return "UserAccessRevoked(cause=" + this.cause + ')';
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // Identity returns true. Otherwise only another UserAccessRevoked whose cause matches
        // under Intrinsics.areEqual counts, and null fails instanceof.
        if (this != o) {
            if (o instanceof UserAccessRevoked) {
                UserAccessRevoked other = (UserAccessRevoked) o;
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
