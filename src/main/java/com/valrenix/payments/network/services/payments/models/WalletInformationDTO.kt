/*
 * Holds provider-side wallet checkout details that Gson parses from JSON. Every field is optional
 * and defaults to null.
 */
package com.valrenix.payments.network.services.payments.models

import com.google.gson.annotations.SerializedName

/**
 * cardDataType is filled from the JSON key card_data, not from a key named after the property.
 */
data class WalletInformationDTO(
    @SerializedName("provider_checkout_response")
    val providerCheckoutResponse: String? = null,
    @SerializedName("provider_flow_id")
    val providerFlowId: String? = null,
    @SerializedName("provider_merchant_transaction_id")
    val providerMerchantTransactionId: String? = null,
    @SerializedName("account_integration_code")
    val accountIntegrationCode: String? = null,
    @SerializedName("integration_type")
    val integrationType: String? = null,
    @SerializedName("card_data")
    val cardDataType: CardDataWalletDTO? = null
)
