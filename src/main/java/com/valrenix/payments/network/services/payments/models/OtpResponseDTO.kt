/*
 * Holds one-time-password settings read by Gson (length, expiration time, retry and resend
 * details) and can be passed as a Parcelable.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * length and expirationTime have no defaults, so Kotlin callers must pass them, though null is
 * allowed.
 */
@Parcelize
data class OtpResponseDTO(
        @SerializedName("length")
        val length: Int?,
        @SerializedName("expiration_time")
        val expirationTime: Float?,
        @SerializedName("retries")
        val retries: RetriesDTO? = null,
        @SerializedName("resend")
        val resend: ResendDTO? = null
): Parcelable
