/*
 * Nests a CreatePaymentDTO under the single payment_method JSON key.
 */
package com.valrenix.payments.network.services.payments.models

import com.google.gson.annotations.SerializedName

data class CreatePaymentReqDTO(
    @SerializedName("payment_method")
    val paymentData: CreatePaymentDTO
)
