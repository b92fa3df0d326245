/*
 * Models the JSON reply to starting a payment, mapping keys such as payment_method_icon and
 * payment_method_name onto shorter property names.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Enrollment and transactions parse into their own nested DTOs and are parcelled along with this
 * object; only icon, name and enrollment have defaults.
 */
@Parcelize
data class StartPaymentDTOResponse (
    @SerializedName("id")
    val id: String,
    @SerializedName("payment_method_icon")
    val icon: String? = null,
    @SerializedName("payment_method_name")
    val name: String? = null,
    @SerializedName("status")
    val status: String,
    @SerializedName("sub_status")
    val subStatus: String,
    @SerializedName("enrollment")
    val enrollment: CustomerEnrollmentDTO? = null,
    @SerializedName("transactions")
    val transactions: PaymentTransactionsDTO
) : Parcelable
