/*
 * Carries a phone number and its country code as nullable strings, read by Gson and passed as a
 * Parcelable.
 */
package com.valrenix.payments.network.services.enrollment.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EnrollmentPhoneDTO(
    @SerializedName("number")
    val number: String?,
    @SerializedName("country_code")
    val countryCode: String?
): Parcelable
