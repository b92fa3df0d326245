/*
 * Whether a conversation is open or closed.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ConversationStatus {
    @SerialName("active")
    ACTIVE,
    @SerialName("closed")
    CLOSED
}
