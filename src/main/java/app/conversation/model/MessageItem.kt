package app.conversation.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import zendesk.conversationkit.android.model.MessageItemSize

/**
 * An item of a message.
 */
@Serializable
data class MessageItem(
    /**
     * The title of the MessageItem.
     */
    val title: String,
    /**
     * The description of the MessageItem.
     */
    val description: String?,
    /**
     * A list of actions associated with the item.
     *
     * @see MessageAction
     */
    val actions: List<MessageAction>,
    /**
     * The size of the MessageItem.
     *
     * @see MessageItemSize
     */
    val size: MessageItemSize,
    /**
     * A map containing arbitrary data.
     */
    val metadata: Map<String, @Contextual Any>?,
    /**
     * The media URL, if any.
     */
    val mediaUrl: String?,
    /**
     * The media type of [mediaUrl].
     */
    val mediaType: String?
)
