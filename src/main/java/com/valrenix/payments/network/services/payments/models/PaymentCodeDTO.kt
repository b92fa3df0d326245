/*
 * Holds a payment code with its reference and an integer expiration time, read by Gson and passed
 * as a Parcelable.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentCodeDTO(
    @SerializedName("code")
    val code: String?,
    @SerializedName("reference")
    val reference: String?,
    @SerializedName("expiration_time")
    val expirationTime: Int?
) : Parcelable {
    /**
     * Prints all three fields on one line, with nulls shown as null.
     */
    override fun toString(): String {
        return "PaymentCodeDTO(" +
                "code=$code, reference=$reference, expirationTime=$expirationTime)"
    }
}
