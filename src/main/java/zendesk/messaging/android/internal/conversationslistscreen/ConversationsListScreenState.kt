/*
 * What the conversations list screen shows: the channel's title and description in the header,
 * the user's conversations, and whether they are loading, loaded or failed to load.
 */
package zendesk.messaging.android.internal.conversationslistscreen

import app.messaging.model.MessagingTheme
import conversationentries.ConversationItem

enum class ConversationsListState { LOADING, SUCCESS, FAILED }

data class ConversationsListScreenState(
    @JvmField val title: String = "",
    @JvmField val description: String? = null,
    @JvmField val logoUrl: String? = null,
    @JvmField val messagingTheme: MessagingTheme = MessagingTheme.DEFAULT,
    @JvmField val conversations: List<ConversationItem> = emptyList(),
    @JvmField val conversationsListState: ConversationsListState = ConversationsListState.LOADING,
)
