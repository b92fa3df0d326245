/*
 * Base of an action a message offers (link, buy, postback, ...), tagged with its type.
 */
package app.conversation.model

import kotlinx.serialization.Serializable
import zendesk.conversationkit.android.model.MessageActionType

@Serializable
sealed class MessageAction(val type: MessageActionType) {
    abstract val id: String
}
