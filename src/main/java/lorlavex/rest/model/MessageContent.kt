/*
 * Base of the content of a message the user sends (text, form reply): who sends it as (role), its
 * metadata and payload. Its serializer, built once, tells the kinds apart by their serial names.
 */
package lorlavex.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
sealed class MessageContent {
    abstract val role: String
    abstract val metadata: Map<String, @Contextual Any>?
    abstract val payload: String?
}
