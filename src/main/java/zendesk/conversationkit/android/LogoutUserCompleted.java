package zendesk.conversationkit.android;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event when a [Result] is generated from a logout attempt
 *
 * @property result The [Result] object containing the logout attempt result
 * or an exception in case of failure
 */
public final class LogoutUserCompleted extends ConversationEvent {

    public final Result result;

    public LogoutUserCompleted(Result result) {
        super();
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
    }

    @Override
    public final String toString() {
        return "LogoutUserCompleted(result=" + this.result + ')';
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LogoutUserCompleted) {
                LogoutUserCompleted other = (LogoutUserCompleted) o;
                if (Intrinsics.areEqual(this.result, other.result)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
