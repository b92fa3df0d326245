/*
 * An enrollment view intent that carries the card, payer, wallet and one-time code data from a
 * completed card form. Every field defaults to null, while showLoading defaults to true.
 */
package com.valrenix.payments.features.enrollment.viewModels

import com.valrenix.payments.features.enrollment.models.EnrollmentCardInformation
import com.valrenix.payments.features.enrollment.models.EnrollmentCustomerPayer
import com.valrenix.payments.features.payment.models.WalletInformation

data class OnCompleteCardForm(
    val card: EnrollmentCardInformation? = null,
    val customerPayer: EnrollmentCustomerPayer? = null,
    val wallet: WalletInformation? = null,
    val otp: String? = null,
    val showLoading: Boolean = true
) : EnrollmentViewIntent
