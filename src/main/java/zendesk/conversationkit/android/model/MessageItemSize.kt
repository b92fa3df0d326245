/*
 * Size of a carousel item.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MessageItemSize {
    @SerialName("compact")
    COMPACT,
    @SerialName("large")
    LARGE
}
