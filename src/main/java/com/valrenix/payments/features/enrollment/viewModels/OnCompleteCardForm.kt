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
    val payer: EnrollmentCustomerPayer? = null,
    val walletInformation: WalletInformation? = null,
    val otpPin: String? = null,
    val showLoading: Boolean = true,
    // The OTP screen's second value (true when no retries are left); the view model does not read it.
    val showMeTomorrow: Boolean? = null
) : EnrollmentViewIntent {
    // The names the view model reads.
    val customerPayer: EnrollmentCustomerPayer? get() = payer
    val wallet: WalletInformation? get() = walletInformation
    val otp: String? get() = otpPin
}
