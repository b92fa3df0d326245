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
    val xVersion: String? = null,
    // Other header fields the SDK's callers send.
    @SerializedName("sdk_version") val sdkVersion: Any? = null,
    @SerializedName("sdk_language") val sdkLanguage: Any? = null,
    @SerializedName("sdk_provider") val sdkProvider: Any? = null,
    @SerializedName("source") val source: Any? = null,
)
