/*
 * Who wrote a message: the user or the business.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AuthorType {
    @SerialName("user")
    USER,
    @SerialName("business")
    BUSINESS
}
