/*
 * One message action keyed by id and type. Every other property is nullable but has no default, so
 * each must be passed explicitly, even when it is null.
 */
package lorlavex.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class MessageActionDto(
    val id: String,
    val type: String,
    val text: String?,
    val uri: String?,
    val default: Boolean?,
    val iconUrl: String?,
    val fallback: String?,
    val payload: String?,
    val metadata: Map<String, @Contextual Any>?,
    val amount: Long?,
    val currency: String?,
    val state: String?,
    val openOnReceive: Boolean?,
    val size: String?
)
