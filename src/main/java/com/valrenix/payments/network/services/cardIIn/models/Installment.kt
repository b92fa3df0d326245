/*
 * Holds one entry of an installments list as Gson reads it from JSON, each field bound to the key
 * named in its annotation.
 */
package com.valrenix.payments.network.services.cardIIn.models

import com.google.gson.annotations.SerializedName

data class Installment(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("installment")
    val installment: String,
    @SerializedName("rate")
    val rate: String?,
    @SerializedName("amount")
    val amount: Amount?,
    @SerializedName("additional_data")
    val additionalData: InstallmentsAdditionalData? = null
)
