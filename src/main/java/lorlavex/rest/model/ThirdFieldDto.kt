/*
 * An answered text field of a form reply.
 */
package lorlavex.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("text")
data class ThirdFieldDto(
    @SerialName("_id") override val id: String,
    override val name: String,
    override val label: String,
    val text: String,
) : ActionDto()
