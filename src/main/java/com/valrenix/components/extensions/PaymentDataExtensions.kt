/*
 * Readers for the Google Pay PaymentData JSON: paymentMethodData.info holds the card's network and
 * last digits, and paymentMethodData.tokenizationData.token holds the payment token, itself a JSON
 * string whose protocolVersion names the token's format (ECv2). A missing field gives null.
 */
package com.valrenix.components.extensions

import org.json.JSONObject

private fun JSONObject.paymentMethodData(): JSONObject? = optJSONObject("paymentMethodData")

private fun JSONObject.optStringOrNull(name: String): String? = if (has(name) && !isNull(name)) getString(name) else null

fun JSONObject.getToken(): String? =
    paymentMethodData()?.optJSONObject("tokenizationData")?.optStringOrNull("token")

fun JSONObject.getProtocolVersion(): String? =
    getToken()?.let { JSONObject(it).optStringOrNull("protocolVersion") }

fun JSONObject.getCardDetails(): String? =
    paymentMethodData()?.optJSONObject("info")?.optStringOrNull("cardDetails")

fun JSONObject.getCardNetwork(): String? =
    paymentMethodData()?.optJSONObject("info")?.optStringOrNull("cardNetwork")
