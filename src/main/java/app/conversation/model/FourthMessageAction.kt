/*
 * A postback action: a button whose press sends its payload back to the business.
 */
package app.conversation.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import zendesk.conversationkit.android.model.MessageActionType

@Serializable
@SerialName("postback")
data class FourthMessageAction(
    override val id: String,
    val metadata: Map<String, @Contextual Any> = emptyMap(),
    val text: String,
    val payload: String,
) : MessageAction(MessageActionType.POSTBACK)
