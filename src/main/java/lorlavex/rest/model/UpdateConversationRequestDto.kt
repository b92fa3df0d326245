/*
 * Update request that names the client, with metadata optional and null by default.
 */
package lorlavex.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class UpdateConversationRequestDto(
    val client: @Serializable(with = ClientDtoSerializer::class) ClientDto,
    val metadata: Map<String, @Contextual Any>? = null
)
