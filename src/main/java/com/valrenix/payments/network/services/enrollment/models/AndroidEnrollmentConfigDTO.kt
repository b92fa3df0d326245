/*
 * Holds an optional EnrollmentConfigDTO under the JSON key "android", and @Parcelize generates its
 * Parcelable implementation.
 */
package com.valrenix.payments.network.services.enrollment.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AndroidEnrollmentConfigDTO(
    @SerializedName("android") val androidEnrollmentConfigDTO: EnrollmentConfigDTO?,
) : Parcelable
