/*
 * Carries country, public API key and language as Gson JSON fields, each null when not given.
 */
package com.valrenix.payments.network.services.core.models

import com.google.gson.annotations.SerializedName

data class EventMetaDataDTO(
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("public_api_key")
    val publicApiKey: String? = null,
    @SerializedName("language")
    val language: String? = null,
    // Other names the SDK's callers give metadata fields.
    @SerializedName("country_code") val countryCode: Any? = null,
    @SerializedName("id") val id: Any? = null,
)
