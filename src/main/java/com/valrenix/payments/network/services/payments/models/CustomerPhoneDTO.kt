/*
 * Carries a phone number and its country code as separate optional strings, mapped to JSON by Gson
 * and Parcelable.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerPhoneDTO(
    @SerializedName("number") val number: String? = null,
    @SerializedName("country_code") val country_code: String? = null
) : Parcelable {
    val countryCode get() = country_code
}
