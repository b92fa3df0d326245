/*
 * Kind of a form field.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FieldType {
    @SerialName("text")
    TEXT,
    @SerialName("email")
    EMAIL,
    @SerialName("select")
    SELECT
}
