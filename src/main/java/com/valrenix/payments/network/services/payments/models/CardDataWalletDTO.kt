/*
 * Holds one nullable type value that Gson maps from the JSON key type.
 */
package com.valrenix.payments.network.services.payments.models

import annotations.DataClassAnnotation
import com.google.gson.annotations.SerializedName

@DataClassAnnotation
data class CardDataWalletDTO(
    @SerializedName("type")
    val type: String? = null
)
