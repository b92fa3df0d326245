/*
 * State of the connection to the messaging service.
 */
package zendesk.conversationkit.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ConnectionStatus {
    @SerialName("connecting")
    CONNECTING,
    @SerialName("connected")
    CONNECTED,
    @SerialName("disconnected")
    DISCONNECTED
}
