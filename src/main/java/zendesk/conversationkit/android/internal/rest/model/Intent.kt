/*
 * Why a user or conversation is created: the user starts it, or a proactive message does.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Intent {
    @SerialName("conversation:start")
    CONVERSATION_START,
    @SerialName("proactive")
    PROACTIVE
}
