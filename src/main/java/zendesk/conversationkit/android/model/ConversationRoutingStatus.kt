/*
 * Where a conversation stands in routing to an agent; UNKNOWN when the service sends none.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ConversationRoutingStatus {
    @SerialName("unknown")
    UNKNOWN,
    @SerialName("queued")
    QUEUED,
    @SerialName("assigned")
    ASSIGNED
}
