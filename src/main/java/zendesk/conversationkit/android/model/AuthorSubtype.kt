/*
 * Further kind of a business author.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AuthorSubtype {
    @SerialName("AI")
    AI
}
