/*
 * A web-view action: a button that opens its uri in a web view of the given size (compact, tall
 * or full) over the conversation.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import zendesk.conversationkit.android.model.MessageActionSize
import zendesk.conversationkit.android.model.MessageActionType

@Serializable
@SerialName("webview")
class SizedLinkAction(
    override val id: String,
    @JvmField val text: String,
    @JvmField val uri: String,
    @JvmField val size: MessageActionSize,
) : MessageAction(MessageActionType.WEBVIEW)
