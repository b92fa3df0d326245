/*
 * Describes an HTML payment action: the success and error URLs, plus an optional body, headers,
 * method and target URL.
 */
package com.valrenix.components.extensions

data class PaymentActionHtmlRequest(
    val successUrl: String,
    val errorUrl: String,
    val body: BodyRequestModel?,
    val headers: HeadersRequestModel?,
    val method: String?,
    val url: String?,
)
