/*
 * Holds resend settings read by Gson from the "timer" and "number" keys; either stays null when
 * absent.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResendDTO (
    @SerializedName("timer")
    val timer: Float? = null,
    @SerializedName("number")
    val number: Int? = null
) : Parcelable
