/*
 * Holds retry settings from the "accepts" and "number" keys; parcelable for passing between
 * Android components, nulls when missing.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RetriesDTO (
    @SerializedName("accepts")
    val accepts: Boolean? = null,
    @SerializedName("number")
    val number: Int? = null
) : Parcelable
