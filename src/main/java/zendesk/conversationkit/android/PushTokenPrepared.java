/*
 * ConversationEvent handing over a push notification token string. The token is checked for null
 * before it is stored, and toString, hashCode and equals all use that single field, so the token
 * text appears in the string form.
 */
package zendesk.conversationkit.android;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event for when the push token has been prepared
 *
 * @property pushNotificationToken String of the push token
 */
public final class PushTokenPrepared extends ConversationEvent {

    public final String pushNotificationToken;

    public PushTokenPrepared(String pushNotificationToken) {
        super();
        Intrinsics.checkNotNullParameter(pushNotificationToken, "pushNotificationToken");
        this.pushNotificationToken = pushNotificationToken;
    }

    @Override
    public final String toString() {
        return "PushTokenPrepared(pushNotificationToken=" + this.pushNotificationToken + ')';
    }

    @Override
    public final int hashCode() {
        // String.hashCode depends only on the characters, so two events for the same token text
        // hash alike.
        return this.pushNotificationToken.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PushTokenPrepared) {
                PushTokenPrepared other = (PushTokenPrepared) o;
                if (Intrinsics.areEqual(this.pushNotificationToken, other.pushNotificationToken)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
