/*
 * Whether the user visits for the first time or again.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VisitType {
    @SerialName("new")
    NEW,
    @SerialName("repeat")
    REPEAT
}
