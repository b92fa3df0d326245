/*
 * Base of a message's delivery state (pending, sent, failed); the subclasses carry what each
 * state knows.
 */
package app.conversation.model

import kotlinx.serialization.Serializable
import zendesk.conversationkit.android.model.`MessageStatus$StatusType`

@Serializable
abstract class MessageStatus(@JvmField val statusType: `MessageStatus$StatusType`) {
    /** The serialization plug-in's constructor form, with the mask of the fields read. */
    constructor(statusType: `MessageStatus$StatusType`, @Suppress("UNUSED_PARAMETER") seen: Int) : this(statusType)
}
