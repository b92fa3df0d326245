/*
 * Delivery state of a message the service has stored, under the id it gave the message.
 */
package app.conversation.model

import zendesk.conversationkit.android.model.`MessageStatus$StatusType`

class SentStatus(@JvmField val messageId: String) : MessageStatus(`MessageStatus$StatusType`.SENT) {
    /** The form SentStatusSerializer builds it with: the mask of the fields read, the type and the id. */
    constructor(@Suppress("UNUSED_PARAMETER") seen: Int, @Suppress("UNUSED_PARAMETER") type: `MessageStatus$StatusType`?, messageId: String) : this(messageId)

    override fun equals(other: Any?): Boolean = other is SentStatus && other.messageId == messageId

    override fun hashCode(): Int = messageId.hashCode()

    override fun toString(): String = "Sent(id=$messageId)"
}
