/*
 * The image of a server-driven payment action.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ImageDynamicDTO(
    @SerializedName("additional_data") val additionalData: String? = null,
    @SerializedName("expiration_time") val expirationTime: Int? = null,
    @SerializedName("reference") val reference: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("value") val value: String? = null,
) : Parcelable
