/*
 * Fetches the user's conversations from the messaging service through the conversation kit.
 */
package zendesk.messaging.android.internal.conversationslistscreen.conversation

import app.conversation.model.Conversation
import zendesk.conversationkit.android.Failure
import zendesk.conversationkit.android.LorlaVex
import zendesk.conversationkit.android.Success

class ConversationsListService(private val lorlaVex: LorlaVex) {
    /** The user's conversations; a failure throws its cause. */
    suspend fun conversations(): List<Conversation> = when (val result = lorlaVex.fetchConversation(null)) {
        is Success<*> -> (result.value as List<*>).map { it as Conversation }
        else -> throw (result as Failure).cause
    }
}
