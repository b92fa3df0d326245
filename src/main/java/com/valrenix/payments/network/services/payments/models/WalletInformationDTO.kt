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
    val provider_checkout_response: String? = null,
    @SerializedName("provider_flow_id")
    val provider_flow_id: String? = null,
    @SerializedName("provider_merchant_transaction_id")
    val provider_merchant_transaction_id: String? = null,
    @SerializedName("account_integration_code")
    val account_integration_code: String? = null,
    @SerializedName("integration_type")
    val integration_type: String? = null,
    @SerializedName("card_data")
    val card_data: CardDataWalletDTO? = null
) {
    // The form EnrollmentCardUseCase builds it in.
    constructor(cardData: CardDataWalletDTO?) : this(card_data = cardData)
}
