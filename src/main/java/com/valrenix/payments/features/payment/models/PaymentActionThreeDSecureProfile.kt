/*
 * Bundles optional card, payer, installment, wallet, issuer and card-code details; every field
 * defaults to null, so any subset may be set.
 */
package com.valrenix.payments.features.payment.models

data class PaymentActionThreeDSecureProfile(
    val paymentCardInformation: PaymentCardInformation? = null,
    val customerInformation: CustomerPayer? = null,
    val installment: InstallmentsInformation? = null,
    val walletInformation: WalletInformation? = null,
    val issuerId: String? = null,
    val cardCode: String? = null,
)
