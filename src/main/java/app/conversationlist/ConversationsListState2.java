/*
 * Immutable value for the conversation list: the items, the load-more status and the theme, all
 * non-null, with equals, hashCode and toString over those three.
 */
package app.conversationlist;

import app.messaging.model.MessagingTheme;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import zendesk.core.ui.android.internal.model.ConversationEntry$LoadMoreStatus;

public final class ConversationsListState2 {
    public final List conversations;

    public final ConversationEntry$LoadMoreStatus loadMoreStatus;

    public final MessagingTheme messagingTheme;

    /**
     * Null for any argument throws at once; the list is stored as given, so later changes to it
     * change equals and hashCode.
     */
    public ConversationsListState2(List list, ConversationEntry$LoadMoreStatus loadMoreStatus, MessagingTheme messagingTheme) {
        Intrinsics.checkNotNullParameter(list, "conversations");
        Intrinsics.checkNotNullParameter(loadMoreStatus, "loadMoreStatus");
        Intrinsics.checkNotNullParameter(messagingTheme, "messagingTheme");
        this.conversations = list;
        this.loadMoreStatus = loadMoreStatus;
        this.messagingTheme = messagingTheme;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationsListState2)) {
            return false;
        }
        ConversationsListState2 conversationsListState = (ConversationsListState2) other;
        // Status is compared by reference, the list and theme by null-safe equals.
        if (!Intrinsics.areEqual(this.conversations, conversationsListState.conversations) || this.loadMoreStatus != conversationsListState.loadMoreStatus
                || !Intrinsics.areEqual(this.messagingTheme, conversationsListState.messagingTheme)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Computes (conversations*31 + status)*31 + theme over the same fields as equals; for example
     * hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
     */
    @Override
    public final int hashCode() {
        return this.messagingTheme.hashCode() + ((this.loadMoreStatus.hashCode() + (this.conversations.hashCode() * 31)) * 31);
    }

    /**
     * Prints the label ConversationsListState rather than the class name.
     */
    @Override
    public final String toString() {
        return "ConversationsListState(conversations=" + this.conversations + ", loadMoreStatus=" + this.loadMoreStatus + ", messagingTheme=" + this.messagingTheme + ")";
    }
}
