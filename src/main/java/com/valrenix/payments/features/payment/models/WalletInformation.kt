/*
 * Carries optional provider identifiers plus optional CardData, all null by default, so any subset
 * may be supplied.
 */
package com.valrenix.payments.features.payment.models

public data class WalletInformation(
    val providerCheckoutResponse: String? = null,
    val providerFlowId: String? = null,
    val providerMerchantTransactionId: String? = null,
    val accountIntegrationCode: String? = null,
    val integrationType: String? = null,
    val cardData: CardData? = null
)
