/*
 * Kind of an action attached to a message.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MessageActionType {
    @SerialName("buy")
    BUY,
    @SerialName("link")
    LINK,
    @SerialName("locationRequest")
    LOCATION_REQUEST,
    @SerialName("postback")
    POSTBACK,
    @SerialName("reply")
    REPLY,
    @SerialName("share")
    SHARE,
    @SerialName("webview")
    WEBVIEW
}
