/*
 * Kind of a message's content, as the messaging service names it.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MessageType {
    @SerialName("text")
    TEXT,
    @SerialName("file")
    FILE,
    @SerialName("form")
    FORM,
    @SerialName("formResponse")
    FORM_RESPONSE,
    @SerialName("carousel")
    CAROUSEL,
    @SerialName("image")
    IMAGE
}
