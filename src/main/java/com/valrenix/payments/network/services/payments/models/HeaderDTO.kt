/*
 * The header (icon and name) of a server-driven payment screen.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HeaderDTO(
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("name") val name: String? = null,
) : Parcelable
