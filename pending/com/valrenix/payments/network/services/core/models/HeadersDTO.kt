/*
 * Maps header values to Gson JSON keys; the SerializedName strings, not the Kotlin property names,
 * set the keys, which is why "x-version" keeps its hyphen.
 */
package com.valrenix.payments.network.services.core.models

import com.google.gson.annotations.SerializedName

data class HeadersDTO(
    @SerializedName("accept_language")
    val acceptLanguage: String? = null,
    @SerializedName("platform")
    val platform: String? = null,
    @SerializedName("sdk_type")
    val sdkType: String? = null,
    @SerializedName("x-version")
    val xVersion: String? = null
)
