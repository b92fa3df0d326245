/*
 * Carries the sessions and chosen payment method for Gson under snake_case keys; both sessions
 * default to null.
 */
package com.valrenix.payments.features.payment

import com.google.gson.annotations.SerializedName

data class TokenCollectedData(
    @SerializedName("checkout_session")
    val checkoutSession: String? = null,
    @SerializedName("customer_session")
    val customerSession: String? = null,
    @SerializedName("payment_method")
    val paymentMethod: PaymentMethod
)
