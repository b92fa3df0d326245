/*
 * A checkout session's configuration: the fraud-screening, payment and 3-D Secure providers with
 * their params.
 */
package com.valrenix.data.model

data class CheckoutSessionConfigBO(
    val fraudScreening: List<PaymentBO>,
    val payment: List<PaymentBO>,
    val threeDSecure: List<PaymentBO>,
)
