/*
 * Describes a payment action: only providerType and paymentMethodType are required, and the rest
 * default to null.
 */
package com.valrenix.payments.features.payment.models

data class PaymentInfoAction(
    val providerType: String,
    val paymentMethodType: String,
    val name: String? = null,
    val icon: String? = null,
    val statusScreen: String? = null
)
