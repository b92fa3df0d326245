/*
 * An HTML request a provider asks the SDK to make: method, URL, headers and body.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HtmlDTO(
    @SerializedName("method") val method: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("headers") val headers: headersDTO? = null,
    @SerializedName("body") val body: bodyDTO? = null,
) : Parcelable
