/*
 * Immutable payment form description, a subtype of ActionForm, carrying display data, payer
 * details and country code; data class equality and copy come from Kotlin.
 */
package com.valrenix.payments.features.enrollment.viewModels

import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.FieldsRequired
import com.valrenix.payments.features.payment.models.PseBankModel

/**
 * The banks list and required fields default to null, autoCompleteData defaults to true, and
 * isC2pEnabled is nullable but defaults to false.
 */
data class PaymentActionForm(
    val type: String,
    val name: String,
    val icon: String,
    val banksList: List<PseBankModel>? = null,
    val customerData: CustomerPayer,
    val countryCode: String,
    val requiredFields: FieldsRequired? = null,
    val autoCompleteData: Boolean = true,
    val isC2pEnabled: Boolean? = false
) : ActionForm()
