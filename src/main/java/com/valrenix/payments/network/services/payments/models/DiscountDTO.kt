/*
 * Holds optional discount figures as doubles, parsed by Gson and Parcelable.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every figure defaults to null, so any subset of them may be set.
 */
@Parcelize
data class DiscountDTO(
    @SerializedName("original_installment_value") val originalInstallmentValue: Double? = null,
    @SerializedName("value") val value: Double? = null,
    @SerializedName("percent") val percent: Double? = null
) : Parcelable
