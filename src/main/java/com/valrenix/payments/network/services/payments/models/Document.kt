/*
 * A payer's identity document: its number and type.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Document(
    @SerializedName("document_number") val documentNumber: String?,
    @SerializedName("document_type") val documentType: String?,
) : Parcelable
