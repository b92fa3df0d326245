/*
 * An amount and its currency.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AmountDTO(
    @SerializedName("currency") val currency: String,
    @SerializedName("value") val value: Double,
) : Parcelable
