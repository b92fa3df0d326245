/*
 * ConversationEvent pairing the Result of a push token update with the token it concerns. The
 * result and the token are null-checked in that order before storage, and both feed equality and
 * hashing with the result first, so either a different outcome or a different token makes two
 * events unequal.
 */
package zendesk.conversationkit.android;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event for when the response to a push token update has been received.
 *
 * @property result Result of the update request
 *
 * @property pushNotificationToken String of the new push token
 */
public final class PushTokenUpdateResult extends ConversationEvent {

    public final Result result;

    public final String pushNotificationToken;

    public PushTokenUpdateResult(Result result, String pushNotificationToken) {
        super();
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(pushNotificationToken, "pushNotificationToken");
        this.result = result;
        this.pushNotificationToken = pushNotificationToken;
    }

    @Override
    public final String toString() {
        return "PushTokenUpdateResult(result=" + this.result + ", pushNotificationToken=" + this.pushNotificationToken + ')';
    }

    @Override
    public final int hashCode() {
        // Result hash times 31 plus token hash. A Success holding null hashes to 0, so in that
        // case the total reduces to the token hash alone.
        int result = this.result.hashCode();
        return result * 31 + this.pushNotificationToken.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PushTokenUpdateResult)) {
            return false;
        } else {
            PushTokenUpdateResult other = (PushTokenUpdateResult) o;
            // A mismatching result returns false before the tokens are compared.
            if (!Intrinsics.areEqual(this.result, other.result)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.pushNotificationToken, other.pushNotificationToken);
            }
        }
    }
}
