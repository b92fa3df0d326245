/*
 * ConversationEvent carrying a single User. The user is null-checked before it is stored and is
 * the sole basis for toString, hashCode and equals, so the event never changes after construction.
 */
package zendesk.conversationkit.android;

import app.conversation.model.User;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event when a persisted [User] has been loaded.
 *
 * @property user The persisted [User] object
 */
public final class PersistedUserReceived extends ConversationEvent {

    public final User user;

    public PersistedUserReceived(User user) {
        super();
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }

    @Override
    public final String toString() {
        return "PersistedUserReceived(user=" + this.user + ')';
    }

    @Override
    public final int hashCode() {
        return this.user.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // Identity returns true. Otherwise the other object must be a PersistedUserReceived whose
        // user matches under Intrinsics.areEqual, and null fails instanceof.
        if (this != o) {
            if (o instanceof PersistedUserReceived) {
                PersistedUserReceived other = (PersistedUserReceived) o;
                if (Intrinsics.areEqual(this.user, other.user)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
