/*
 * Pairs HTML content to render with a redirect URL, both required.
 */
package com.valrenix.payments.features.payment.models

data class PaymentActionHtmlRender(
    val html: String,
    val redirectUrl: String
)
