/*
 * ConversationEvent announcing that a Conversation was added. The conversation is checked for null
 * before it is stored, and because the class is final with one final field, each instance keeps
 * that reference for life and compares, hashes and prints by it alone.
 */
package zendesk.conversationkit.android;

import app.conversation.model.Conversation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event when a conversation has successfully been added.
 *
 * @property conversation The conversation that has been added to the service.
 */
public final class ConversationAddedSuccess extends ConversationEvent {

    public final Conversation conversation;

    public ConversationAddedSuccess(Conversation conversation) {
        super();
        Intrinsics.checkNotNullParameter(conversation, "conversation");
        this.conversation = conversation;
    }

    @Override
    public final String toString() {
        return "ConversationAddedSuccess(conversation=" + this.conversation + ')';
    }

    @Override
    public final int hashCode() {
        return this.conversation.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance returns true at once. Otherwise a match needs another
        // ConversationAddedSuccess whose conversation agrees under Intrinsics.areEqual.
        if (this != o) {
            if (o instanceof ConversationAddedSuccess) {
                ConversationAddedSuccess other = (ConversationAddedSuccess) o;
                if (Intrinsics.areEqual(this.conversation, other.conversation)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
