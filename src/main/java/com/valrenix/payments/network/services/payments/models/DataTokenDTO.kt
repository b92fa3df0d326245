/*
 * Wraps one required token string, which Gson reads and writes under the key token and which can
 * be passed between Android components.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DataTokenDTO(
    @SerializedName("token") val token: String
) : Parcelable
