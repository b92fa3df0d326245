/*
 * Holds a payment's params and its required providerId; the other four fields are optional and
 * default to null.
 */
package com.valrenix.data.model

data class PaymentBO(
    val params: List<ParamsBO>,
    val paymentMethodType: String? = null,
    val providerId: String,
    val timeout: Long? = null,
    val sleepMs: Long? = null,
    val accountIntegrationCode: String? = null
)
