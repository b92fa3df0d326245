/*
 * Base of a message's content (text, file, image, form, carousel, ...), tagged with its type.
 */
package app.conversation.model

import kotlinx.serialization.Serializable
import zendesk.conversationkit.android.model.MessageType

@Serializable
abstract class MessageContent(@JvmField val type: MessageType?) {
    /** The serialization plug-in's constructor form: the type comes from the subclass's serial name. */
    constructor() : this(null)
}
