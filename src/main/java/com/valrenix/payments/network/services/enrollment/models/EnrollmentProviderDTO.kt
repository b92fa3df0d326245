/*
 * Gson-mapped, parcelable enrollment provider reply that pairs a required action string with an
 * optional redirect, which is null when not sent.
 */
package com.valrenix.payments.network.services.enrollment.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.valrenix.payments.network.services.core.models.RedirectDTO

import kotlinx.android.parcel.Parcelize

@Parcelize
data class EnrollmentProviderDTO(
    @SerializedName("action")
    val action: String,

    @SerializedName("redirect")
    val redirect: RedirectDTO? = null
): Parcelable
