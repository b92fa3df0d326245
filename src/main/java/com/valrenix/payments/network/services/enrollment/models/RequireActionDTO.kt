/*
 * Parcelable, Gson-mapped description of a step the client still has to perform; every field is
 * optional, so any mix of an action, a redirect and an OTP block, or none of them, may arrive.
 */
package com.valrenix.payments.network.services.enrollment.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.valrenix.payments.network.services.core.models.RedirectDTO
import com.valrenix.payments.network.services.payments.models.OtpResponseDTO

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RequireActionDTO(
    @SerializedName("action")
    val action: String? = null,

    @SerializedName("redirect")
    val redirect: RedirectDTO? = null,

    @SerializedName("otp")
    val otp: OtpResponseDTO? = null
): Parcelable
