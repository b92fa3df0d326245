/*
 * Gson-mapped card-flow toggles; each flag is nullable, so a key missing from the JSON stays null
 * rather than false.
 */
package com.valrenix.payments.network.services.core.models

import com.google.gson.annotations.SerializedName

data class DynamicSdkEnableCardFlowItemDTO(
    @SerializedName("step_by_step_flow") val stepByStepFlow: Boolean? = null,
    @SerializedName("one_step_flow") val oneStepFlow: Boolean? = null,
    @SerializedName("enrollment") val enrollment: Boolean? = null
)
