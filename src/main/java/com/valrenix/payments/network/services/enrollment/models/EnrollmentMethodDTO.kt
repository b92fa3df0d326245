/*
 * An enrollment method a customer session offers, with its enrollment session.
 */
package com.valrenix.payments.network.services.enrollment.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EnrollmentMethodDTO(
    @SerializedName("description") val description: String,
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String,
    @SerializedName("category") val category: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("enrollment") val enrollment: EnrollmentDTO,
) : Parcelable
