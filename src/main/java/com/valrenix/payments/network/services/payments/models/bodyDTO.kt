/*
 * Holds the MD and PaReq values, read from JSON keys with exactly those capitalised names, as a
 * Parcelable.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class bodyDTO(
    @SerializedName("MD")
    val md: String?,
    @SerializedName("PaReq")
    val paReq: String?,
): Parcelable {
    override fun toString(): String {
        return "bodyDTO(md=$md, paReq=$paReq)"
    }
}
