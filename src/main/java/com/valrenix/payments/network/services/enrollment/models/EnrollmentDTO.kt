/*
 * An enrollment session and whether the SDK must act on it.
 */
package com.valrenix.payments.network.services.enrollment.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EnrollmentDTO(
    @SerializedName("session") val session: String,
    @SerializedName("sdk_required_action") val sdkRequiredAction: Boolean,
) : Parcelable
