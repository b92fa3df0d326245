/*
 * Holds the optional details found under an installment's additional_data key; every field is
 * nullable and defaults to null.
 */
package com.valrenix.payments.network.services.cardIIn.models

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin generates a no-argument constructor, which Gson can
 * call before filling in only the keys present; firstDueDate is kept as the raw JSON string, never
 * parsed.
 */
data class InstallmentsAdditionalData (
    @SerializedName("cet")
    val cet: Double? = null,

    @SerializedName("cet_am")
    val cetAm: Double? = null,

    @SerializedName("discount_original_installment_value")
    val discountOriginalInstallmentValue: Double? = null,

    @SerializedName("discount_percent")
    val discountPercent: Double? = null,

    @SerializedName("discount_value")
    val discountValue: Double? = null,

    @SerializedName("first_due_date")
    val firstDueDate: String? = null,

    @SerializedName("incoming_percent_value")
    val incomingPercentValue: Double? = null,

    @SerializedName("incoming_value")
    val incomingValue: Double? = null,

    @SerializedName("interest_amount")
    val interestAmount: Double? = null,

    @SerializedName("iof")
    val iof: Double? = null,

    @SerializedName("rate")
    val rate: Double? = null
)
