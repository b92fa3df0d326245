/*
 * Height of the web view a webview action opens.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MessageActionSize {
    @SerialName("compact")
    COMPACT,
    @SerialName("tall")
    TALL,
    @SerialName("full")
    FULL
}
