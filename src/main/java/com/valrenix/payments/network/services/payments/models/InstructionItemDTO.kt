/*
 * Holds one optional instruction text with its icon, read by Gson and passed between Android
 * components as a Parcelable.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InstructionItemDTO(
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("instruction")
    val instruction: String? = null
) : Parcelable {
    /**
     * Null fields print as the text null.
     */
    override fun toString(): String {
        return "InstructionItemDTO(icon=$icon, instruction=$instruction)"
    }
}
