/*
 * Gson model of an amount: currency, value and total, each mapped from its JSON key and kept as a
 * string.
 */
package com.valrenix.payments.network.services.cardIIn.models

import com.google.gson.annotations.SerializedName

data class Amount(
    @SerializedName("currency") val currency: String,
    @SerializedName("value") val value: String,
    @SerializedName("total_value") val totalValue: String
)
