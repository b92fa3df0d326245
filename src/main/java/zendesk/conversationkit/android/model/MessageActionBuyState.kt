/*
 * Payment state of a buy action.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MessageActionBuyState {
    @SerialName("offered")
    OFFERED,
    @SerialName("paid")
    PAID
}
