/*
 * Holds a customer's document number and type under Gson keys, both optional.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerDocumentDTO(
    @SerializedName("document_number")
    val document_number: String? = null,
    @SerializedName("document_type")
    val document_type: String? = null
) : Parcelable {
    val documentNumber get() = document_number
    val documentType get() = document_type
}
