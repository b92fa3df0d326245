/*
 * Wraps a required metadata map whose values are serialized contextually.
 */
package lorlavex.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class MetadataDto(
    val metadata: Map<String, @Contextual Any>
)
