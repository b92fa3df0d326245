/*
 * A precondition of an action, as Gson reads it: its type (equal, regular_expressions,
 * luhn_validator, ...), what it checks, and whether the value is mandatory and may be empty
 * (each a Boolean or a key into the screen state).
 */
package com.valrenix.components.dtos

import com.google.gson.annotations.SerializedName

data class ConditionDTO(
    @SerializedName("type") val type: String? = null,
    @SerializedName("settings") val settings: ConditionSettingsDTO = ConditionSettingsDTO(),
    @SerializedName("mandatory") val mandatory: Any? = null,
    @SerializedName("allow_empty") val allowEmpty: String? = null,
)
