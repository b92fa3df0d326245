/*
 * Immutable data for showing an enrolled method's form: only type is required, and every other
 * field defaults to null.
 */
package com.valrenix.payments.features.enrollment.viewModels

import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.FieldsRequired

data class EnrolledActionForm(
    val customerData: CustomerPayer? = null,
    val countryCode: String? = null,
    val type: String,
    val validateCpf: Boolean? = null,
    val name: String? = null,
    val icon: String? = null,
    val requiredFields: FieldsRequired? = null,

) : ActionForm()
