/*
 * The installment plan chosen for a token or payment.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InstallmentsInformationDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("value") val value: Int? = null,
) : Parcelable
