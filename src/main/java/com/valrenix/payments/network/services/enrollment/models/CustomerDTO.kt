/*
 * Paying customer data for enrollment, with the document, phone and billing address objects nested
 * under snake_case JSON keys.
 */
package com.valrenix.payments.network.services.enrollment.models

import com.google.gson.annotations.SerializedName
import com.valrenix.payments.network.services.payments.models.Address
import com.valrenix.payments.network.services.payments.models.Phone

/**
 * document, the two names, email and billingAddress have no default, so Kotlin callers must pass
 * each one, even as null; the other fields default to null.
 */
data class CustomerDTO(
    @SerializedName("document") val document: DocumentDTO?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone") val phone: Phone? = null,
    @SerializedName("billing_address") val billingAddress: Address?,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("device_fingerprint") val deviceFingerprint: String? = null,
    @SerializedName("third_party_session_id") val thirdPartySessionId: String? = null
)
