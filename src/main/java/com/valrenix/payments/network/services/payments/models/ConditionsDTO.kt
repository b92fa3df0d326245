/*
 * Carries one nullable enabled flag, so a missing JSON key gives null rather than false.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConditionsDTO(
    @SerializedName("enabled")
    val enabled: Boolean?
) : Parcelable
