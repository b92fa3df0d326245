/*
 * The identity document of an enrollment's payer.
 */
package com.valrenix.payments.network.services.enrollment.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EnrollmentDocumentDTO(
    @SerializedName("document_number") val documentNumber: String? = null,
    @SerializedName("document_type") val documentType: String? = null,
) : Parcelable
