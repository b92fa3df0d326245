/*
 * Groups optional installment count, rate and amounts with other figures and a discount; every
 * field defaults to null, so any of them may be absent.
 */
package com.valrenix.payments.features.payment.models

data class AdditionalData(
    val installments: Int? = null,
    val installmentRate: Double? = null,
    val installmentAmount: Double? = null,
    val totalAmount: Double? = null,
    val firstDueDate: String? = null,
    val optionId: String? = null,
    val cetAm: Double? = null,
    val iof: Double? = null,
    val incomingPercentValue: Double? = null,
    val incomingValue: Double? = null,
    val discount: Discount? = null
)
