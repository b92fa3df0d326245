/*
 * The installment plan chosen for a card payment: value is the number of installments, id the
 * plan's id. The screens name the two values in their own words (installments, quantity, plan for
 * the count; installmentId, planId, rateId, or plan when it is a text, for the id).
 */
package com.valrenix.payments.features.payment.models

class InstallmentsInformation(
    value: Int? = null,
    id: String? = null,
    installments: Int? = null,
    quantity: Int? = null,
    installmentId: String? = null,
    planId: String? = null,
    rateId: String? = null,
    plan: Any? = null,
    installment: Int? = null,
    installmentsId: String? = null,
) {
    val value: Int? = value ?: installments ?: quantity ?: installment ?: plan as? Int
    val id: String? = id ?: installmentId ?: planId ?: rateId ?: installmentsId ?: plan as? String
}
