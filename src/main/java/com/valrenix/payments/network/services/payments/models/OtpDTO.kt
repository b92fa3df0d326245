/*
 * Pairs an optional one-time password with optional payment method details, mapped to JSON by
 * Gson.
 */
package com.valrenix.payments.network.services.payments.models

import com.google.gson.annotations.SerializedName

data class OtpDTO(
        @SerializedName("otp")
        val otp: String? = null,
        @SerializedName("payment_method_details")
        val paymentMethodDetails: PaymentMethodDetailsDTO? = null
)
