/*
 * Holds one optional benefit type read from the JSON key benefit_type.
 */
package com.valrenix.payments.network.services.payments.models

import com.google.gson.annotations.SerializedName

data class TicketInfoDTO(
    @SerializedName("benefit_type")
    val benefit_type: String? = null,
)
