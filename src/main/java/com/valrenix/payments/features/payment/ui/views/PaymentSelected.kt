package com.valrenix.payments.features.payment.ui.views

import com.valrenix.payments.features.payment.models.FieldsRequired

/**
 * Immutable value for a selected payment method: its type, an optional vaulted token, form flags
 * and required fields.
 */
data class PaymentSelected (
    val paymentMethodType: String,
    val vaultedToken: String?,
    val isCardDeployedForm: Boolean = false,
    val requiredFields : FieldsRequired? = null,
    val formEnable: Boolean? = null
)
