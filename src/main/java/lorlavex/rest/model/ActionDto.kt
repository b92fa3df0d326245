/*
 * One answered field of a form reply, tagged with the field's kind: email, select or text.
 */
package lorlavex.rest.model

import kotlinx.serialization.Serializable

@Serializable
sealed class ActionDto {
    abstract val id: String
    abstract val name: String
    abstract val label: String
}
