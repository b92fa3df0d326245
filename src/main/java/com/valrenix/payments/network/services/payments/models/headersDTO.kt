/*
 * Holds a single required Content-Type header value, which Gson maps from that exact key, as a
 * Parcelable.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class headersDTO(
    @SerializedName("Content-Type")
    val contentType: String,
) : Parcelable
