/*
 * Holds a provider, start URL and access token, each nullable and with no default.
 */
package com.valrenix.payments.features.payment.models

data class PaymentActionThreeDSecureRedirect(
    val provider: String?,
    val initUrl: String?,
    val accessToken: String?,
)
