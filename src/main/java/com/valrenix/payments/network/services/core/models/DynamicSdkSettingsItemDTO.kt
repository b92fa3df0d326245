/*
 * Gson-mapped settings that nest the card-flow toggles under enable_card_flow beside a plain APM
 * flag; missing keys stay null.
 */
package com.valrenix.payments.network.services.core.models

import com.google.gson.annotations.SerializedName

data class DynamicSdkSettingsItemDTO(
    @SerializedName("enable_apm_flow") val enableApmFlow: Boolean? = null,
    @SerializedName("enable_card_flow") val enableCardFlow: DynamicSdkEnableCardFlowItemDTO? = null
)
