/*
 * The payer of an enrollment, as the server keeps it.
 */
package com.valrenix.payments.network.services.enrollment.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EnrollmentCustomerPayerDTO(
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("document") val document: EnrollmentDocumentDTO? = null,
    @SerializedName("phone") val phone: EnrollmentPhoneDTO? = null,
    @SerializedName("gender") val gender: String? = null,
) : Parcelable
