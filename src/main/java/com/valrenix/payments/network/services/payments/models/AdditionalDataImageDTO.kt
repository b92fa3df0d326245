/*
 * The installment figures that come with a payment image.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AdditionalDataImageDTO(
    @SerializedName("installments") val installments: Int? = null,
    @SerializedName("installment_rate") val installmentRate: Double? = null,
    @SerializedName("installment_amount") val installmentAmount: Double? = null,
    @SerializedName("total_amount") val totalAmount: Double? = null,
    @SerializedName("first_due_date") val firstDueDate: String? = null,
    @SerializedName("option_id") val optionId: String? = null,
    @SerializedName("cet_am") val cetAm: Double? = null,
    @SerializedName("iof") val iof: Double? = null,
    @SerializedName("incoming_percent_value") val incomingPercentValue: Double? = null,
    @SerializedName("incoming_value") val incomingValue: Double? = null,
    @SerializedName("discount") val discount: DiscountDTO? = null,
) : Parcelable
