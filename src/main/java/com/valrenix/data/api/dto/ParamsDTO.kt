/*
 * Maps one parameter record with its country, identifier, type and value as nullable strings.
 */
package com.valrenix.data.api.dto

import com.google.gson.annotations.SerializedName

import annotations.DataClassAnnotation

/**
 * The value is kept as a string whatever the type field says.
 */
@DataClassAnnotation
data class ParamsDTO(
    @SerializedName("country") val country: String? = null,
    @SerializedName("param_id") val paramId: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("value") val value: String? = null
)
