/*
 * Module-internal Gson target for an installments response: the list plus its id, stored as code.
 */
package com.valrenix.payments.network.services.cardIIn.models

import com.google.gson.annotations.SerializedName

data class InstallmentsDTO(
    @SerializedName("installments")
    val installment: List<Installment>,
    @SerializedName("id")
    val code: String?
)
