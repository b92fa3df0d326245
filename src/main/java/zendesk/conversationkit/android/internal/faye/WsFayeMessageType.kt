/*
 * The kinds of event the realtime channel's data messages carry (`data.events[].type`).
 */
package zendesk.conversationkit.android.internal.faye

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class WsFayeMessageType {
    @SerialName("message")
    MESSAGE,
    @SerialName("activity")
    ACTIVITY,
    @SerialName("conversation:added")
    CONVERSATION_ADDED,
    @SerialName("conversation:removed")
    CONVERSATION_REMOVED,
    @SerialName("conversation:update")
    CONVERSATION_UPDATE,
    @SerialName("user:merge")
    USER_MERGE,
    @SerialName("upload:failed")
    UPLOAD_FAILED,
    @SerialName("unknown")
    UNKNOWN
}
