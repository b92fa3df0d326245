/*
 * Gson-mapped card payload; the vaulted token and raw card details are both optional and default
 * to null.
 */
package com.valrenix.payments.network.services.core.models

import com.google.gson.annotations.SerializedName

data class CardInformationThreeDSecureDTO(
    @SerializedName("vaulted_token") val vaultedToken: String? = null,
    @SerializedName("card") val card: CardThreeDSecureDTO? = null
)
