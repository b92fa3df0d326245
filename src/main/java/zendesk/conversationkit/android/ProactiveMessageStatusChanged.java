/*
 * ConversationEvent carrying a status value whose declared type is Intrinsics. That one field is
 * the basis of the string form, the hash and equality, and being final it is fixed once the
 * constructor runs.
 */
package zendesk.conversationkit.android;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event when the status of the proactive message has changed.
 *
 * @property status The status of sending the proactive message
 */
public final class ProactiveMessageStatusChanged extends ConversationEvent {

    public final Intrinsics status;

    /**
     * Unlike the sibling events, this constructor stores status without a null check and relies on
     * the implicit super() call.
     */
    public ProactiveMessageStatusChanged(Intrinsics status) {
        this.status = status;
    }

    @Override
    public final String toString() {
        return "ProactiveMessageStatusChanged(status=" + this.status + ')';
    }

    @Override
    public final int hashCode() {
        return this.status.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ProactiveMessageStatusChanged) {
                ProactiveMessageStatusChanged other = (ProactiveMessageStatusChanged) o;
                if (Intrinsics.areEqual(this.status, other.status)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
