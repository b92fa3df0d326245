/*
 * A quick reply action: a button whose press sends its text as the user's reply.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import zendesk.conversationkit.android.model.MessageActionType

@Serializable
@SerialName("reply")
data class ReplyAction(
    override val id: String,
    val text: String,
    val payload: String,
) : MessageAction(MessageActionType.REPLY)
