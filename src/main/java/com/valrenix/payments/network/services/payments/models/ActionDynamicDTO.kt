/*
 * The action of a server-driven payment screen: its title, type, image and copy codes.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ActionDynamicDTO(
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("image") val image: ImageDynamicDTO? = null,
    @SerializedName("copy_code") val copyCode: List<CopyCodeDTO>? = null,
) : Parcelable
