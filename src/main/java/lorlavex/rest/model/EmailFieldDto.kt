/*
 * An answered email field of a form reply.
 */
package lorlavex.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("email")
data class EmailFieldDto(
    @SerialName("_id") override val id: String,
    override val name: String,
    override val label: String,
    val email: String,
) : ActionDto()
