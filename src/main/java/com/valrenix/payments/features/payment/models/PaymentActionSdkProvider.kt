/*
 * Immutable value with a provider's gateway, merchant, amount, currency and protocol details; the
 * optional lists and ids default to null when not given.
 */
package com.valrenix.payments.features.payment.models

data class PaymentActionSdkProvider(
    val type: String,
    val gateway: String,
    val merchantId: String,
    val amount: Double,
    val currency: String,
    val protocolVersion: String,
    val paymentMethods: List<String>? = null,
    val supportedNetworks: List<String>? = null,
    val paymentMethodType: String? = null,
    val providerId: String? = null
)
