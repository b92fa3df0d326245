/*
 * Action carrying the id of a conversation to open. The collector passes conversationId straight
 * to the fragment's openConversation helper.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import be.e_2;

public final class OpenConversation implements ConversationsListAction {
    public final String conversationId;

    public OpenConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenConversation)) {
            return false;
        }
        if (!e_2.g(this.conversationId, ((OpenConversation) obj).conversationId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes only conversationId, which matches equals comparing nothing else, so two actions
        // with the same id are equal.
        return this.conversationId.hashCode();
    }

    public final String toString() {
        return a0.e_2.m(new StringBuilder("ConversationScreen(conversationId="), this.conversationId, ')');
    }
}
