/*
 * ConversationEvent confirming a postback by the id string of its action. The id is null-checked
 * before storage and is the only field used for printing, hashing and equality.
 */
package zendesk.conversationkit.android;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event when a postback related to conversation has succeeded
 */
public final class PostbackSuccess extends ConversationEvent {

    public final String actionId;

    public PostbackSuccess(String actionId) {
        super();
        Intrinsics.checkNotNullParameter(actionId, "actionId");
        this.actionId = actionId;
    }

    @Override
    public final String toString() {
        return "PostbackSuccess(actionId=" + this.actionId + ')';
    }

    @Override
    public final int hashCode() {
        // String.hashCode depends only on the characters, so events for the same action id text
        // hash alike.
        return this.actionId.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PostbackSuccess) {
                PostbackSuccess other = (PostbackSuccess) o;
                if (Intrinsics.areEqual(this.actionId, other.actionId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
