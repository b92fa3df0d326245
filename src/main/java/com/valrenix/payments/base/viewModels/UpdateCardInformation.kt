/*
 * Start-checkout intent that carries required card details, plus optional customer, installment
 * and wallet information, each defaulting to null so callers can leave it out.
 */
package com.valrenix.payments.base.viewModels

import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.InstallmentsInformation
import com.valrenix.payments.features.payment.models.PaymentCardInformation
import com.valrenix.payments.features.payment.models.WalletInformation

data class UpdateCardInformation(
    val paymentCardInformation: PaymentCardInformation,
    val customerInformation: CustomerPayer? = null,
    val installment: InstallmentsInformation? = null,
    val walletInformation: WalletInformation? = null,
) : StartCheckoutViewIntent
