/*
 * The image (QR code or barcode) a payment action shows, with its reference, expiry and installment data.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ImageDTO(
    @SerializedName("type") val type: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("reference") val reference: String? = null,
    @SerializedName("expiration_time") val expirationTime: Int? = null,
    @SerializedName("additional_data") val additionalData: AdditionalDataImageDTO? = null,
) : Parcelable
