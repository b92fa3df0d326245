/*
 * Serializable text message content, registered under the serial name text, extending
 * MessageContent.
 */
package lorlavex.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Role and text are required, while metadata and payload default to null.
 */
@Serializable
@SerialName("text")
data class TextMessageDto(
    override val role: String,
    override val metadata: Map<String, @Contextual Any>? = null,
    override val payload: String? = null,
    val text: String
) : MessageContent()
