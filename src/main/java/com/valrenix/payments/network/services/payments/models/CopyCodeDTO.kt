/*
 * Holds a reference with a title and subtitle, mapped from JSON by Gson and usable as a
 * Parcelable.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Each field defaults to null, so callers can build it with any subset of fields.
 */
@Parcelize
data class CopyCodeDTO(
    @SerializedName("reference")
    val reference: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null
) : Parcelable
