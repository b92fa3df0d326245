/*
 * The status screen a provider asks to show.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InfoDTO(
    @SerializedName("screen_info") val screenInfo: String? = null,
) : Parcelable
