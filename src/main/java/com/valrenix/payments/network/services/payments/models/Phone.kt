/*
 * Holds a phone number and its country code as separate strings, mapped from JSON and Parcelable.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Phone(
    @SerializedName("number") val number: String,
    @SerializedName("country_code") val countryCode: String
) : Parcelable
