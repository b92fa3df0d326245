/*
 * Which customer fields the selected payment method asks for, as sent in an event's params.
 */
package com.valrenix.payments.network.services.core.models

import com.google.gson.annotations.SerializedName

data class RequiredFieldsEventsDTO(
    @SerializedName("document") val document: Boolean? = null,
    @SerializedName("email") val email: Boolean? = null,
    @SerializedName("first_name") val firstName: Boolean? = null,
    @SerializedName("gender") val gender: Boolean? = null,
    @SerializedName("last_name") val lastName: Boolean? = null,
    @SerializedName("nationality") val nationality: Boolean? = null,
    @SerializedName("security_code") val securityCode: Boolean? = null,
    @SerializedName("phone") val phone: Boolean? = null,
    @SerializedName("installments") val installments: Boolean? = null,
    @SerializedName("billing_address") val billingAddress: Boolean? = null,
    @SerializedName("issuers") val issuers: Boolean? = null,
)
