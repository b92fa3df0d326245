/*
 * Gson-mapped raw card details, with the number and security code as strings and the expiry as
 * integers; no field has a default.
 */
package com.valrenix.payments.network.services.core.models

import com.google.gson.annotations.SerializedName

data class CardThreeDSecureDTO(
    @SerializedName("number") val number: String?,
    @SerializedName("expiration_month") val expirationMonth: Int?,
    @SerializedName("expiration_year") val expirationYear: Int?,
    @SerializedName("security_code") val securityCode: String?
)
