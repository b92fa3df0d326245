/*
 * Card details for an enrollment request, each mapped to a snake_case JSON key.
 */
package com.valrenix.payments.network.services.enrollment.models

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so callers can set only the ones they have.
 */
data class CardDTO(
    @SerializedName("expiration_month") val expirationMonth: Int? = null,
    @SerializedName("expiration_year") val expirationYear: Int? = null,
    @SerializedName("holder_name") val name: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("security_code") val securityCode: String? = null,
    @SerializedName("type") val type: String? = null
)
