/*
 * Delivery state of a message: waiting to be sent, sent, or failed.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class `MessageStatus$StatusType` {
    @SerialName("pending")
    PENDING,
    @SerialName("sent")
    SENT,
    @SerialName("failed")
    FAILED
}
