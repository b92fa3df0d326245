/*
 * The 3-D Secure setup of a checkout session: the setup id, the device-data collection URL and
 * token, the provider and its timeout.
 */
package com.valrenix.payments.network.services.core.models

import com.google.gson.annotations.SerializedName

data class ThreeDSecureSetupDTO(
    @SerializedName("three_d_secure_setup_id") val threeDSecureSetupId: String? = null,
    @SerializedName("collect_url") val collectUrl: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("provider_id") val providerId: String? = null,
    @SerializedName("timeout") val timeout: Long? = null,
)
