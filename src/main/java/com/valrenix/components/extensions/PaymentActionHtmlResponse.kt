/*
 * Bundles an HTML payment response string with its success and error URLs.
 */
package com.valrenix.components.extensions

internal data class PaymentActionHtmlResponse(
    val htmlResponse: String,
    val successUrl: String,
    val errorUrl: String
)
