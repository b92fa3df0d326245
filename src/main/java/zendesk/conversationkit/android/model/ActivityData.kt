/*
 * Activity the user shows in a conversation (typing, reading), sent to the service.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ActivityData {
    @SerialName("typing:start")
    TYPING_START,
    @SerialName("typing:stop")
    TYPING_STOP,
    @SerialName("conversation:read")
    CONVERSATION_READ
}
