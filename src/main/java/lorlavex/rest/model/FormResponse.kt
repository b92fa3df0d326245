/*
 * Form reply subtype of MessageContent, written under the serial name "formResponse" when encoded
 * polymorphically, with required fields and a quotedMessageId.
 */
package lorlavex.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("formResponse")
data class FormResponse(
    override val role: String,
    override val metadata: Map<String, @Contextual Any>? = null,
    override val payload: String? = null,
    val fields: List<ActionDto>,
    val quotedMessageId: String
) : MessageContent()
