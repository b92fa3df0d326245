/*
 * Pairs a ref string with its required StylePropsDTO, read from ref and props keys.
 */
package com.valrenix.components.dtos

import annotations.DataClassAnnotation
import com.google.gson.annotations.SerializedName

@DataClassAnnotation
data class StyleRefDTO(
    @SerializedName("ref")
    val ref: String,
    @SerializedName("props")
    val props: StylePropsDTO
)
