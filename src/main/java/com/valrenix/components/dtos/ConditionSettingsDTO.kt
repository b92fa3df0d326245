/*
 * What a condition checks, as Gson reads it: the state variable(s) holding the value (card
 * number, expiry month and year, IIN), the value or expression it is compared with, the validator
 * function, and the view to focus when the check fails.
 */
package com.valrenix.components.dtos

import com.google.gson.annotations.SerializedName

data class ConditionSettingsDTO(
    @SerializedName("variable") val variable: String? = null,
    @SerializedName("value_to_compare") val valueToCompare: Any? = null,
    @SerializedName("regex") val regex: String? = null,
    @SerializedName("function") val function: String? = null,
    @SerializedName("card_iin_key") val cardIinKey: String? = null,
    @SerializedName("variable_month") val variableMonth: String? = null,
    @SerializedName("variable_year") val variableYear: String? = null,
    @SerializedName("focusable_id") val focusableId: String? = null,
)
