/*
 * An answered select field of a form reply: the options chosen.
 */
package lorlavex.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("select")
data class SecondFieldDto(
    @SerialName("_id") override val id: String,
    override val name: String,
    override val label: String,
    val select: List<@Serializable(with = SendFieldSelectDtoSerializer::class) SendFieldSelectDto>,
) : ActionDto()
