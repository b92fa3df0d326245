/*
 * ConversationEvent carrying a User after an update. The user is null-checked before it is stored
 * and is the sole basis for toString, hashCode and equals.
 */
package zendesk.conversationkit.android;

import app.conversation.model.User;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event when the backend has provided an update to the user object.
 * @property user The [User] object
 */
public final class UserUpdated extends ConversationEvent {

    public final User user;

    public UserUpdated(User user) {
        super();
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }

    @Override
    public final String toString() {
        return "UserUpdated(user=" + this.user + ')';
    }

    @Override
    public final int hashCode() {
        return this.user.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance returns true. Otherwise a UserUpdated whose user matches under
        // Intrinsics.areEqual is required, and null or any other type yields false.
        if (this != o) {
            if (o instanceof UserUpdated) {
                UserUpdated other = (UserUpdated) o;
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
