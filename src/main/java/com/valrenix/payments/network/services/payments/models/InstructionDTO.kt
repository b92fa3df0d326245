/*
 * One block of payment instructions: a title, a subtitle and its items.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InstructionDTO(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("items") val items: List<InstructionItemDTO>? = null,
) : Parcelable
