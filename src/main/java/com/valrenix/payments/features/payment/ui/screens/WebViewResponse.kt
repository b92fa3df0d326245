/*
 * Holds a web view result: type, optional bodies and recognition token.
 */
package com.valrenix.payments.features.payment.ui.screens

data class WebViewResponse(
    val type: String,
    val loadingBody: LoadingBody?,
    val ottBody: OttBody?,
    val recognitionToken: String? = null
)
