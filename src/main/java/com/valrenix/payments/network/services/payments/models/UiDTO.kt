/*
 * Groups a payment screen's action, header, instructions, message, bottom text and TimerDTO
 * countdown, all optional, and carries them across Android components as a Parcelable.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The instructions list is written into the parcel with each InstructionDTO, and a null list stays
 * null.
 */
@Parcelize
data class UiDTO(
    @SerializedName("action")
    val action: ActionDynamicDTO? = null,
    @SerializedName("bottom")
    val bottom: String? = null,
    @SerializedName("header")
    val header: HeaderDTO? = null,
    @SerializedName("instructions")
    val instructions: List<InstructionDTO>? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("timer")
    val timer: TimerDTO? = null,
) : Parcelable
