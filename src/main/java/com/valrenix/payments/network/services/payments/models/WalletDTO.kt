/*
 * Holds wallet payment data that Gson maps from snake_case JSON keys. Every field is nullable and
 * defaults to null, so any subset may be present or absent.
 */
package com.valrenix.payments.network.services.payments.models

import com.google.gson.annotations.SerializedName

data class WalletDTO(
    @SerializedName("token")
    val paymentToken: String? = null,
    @SerializedName("protocol_version")
    val protocolVersion: String? = null,
    @SerializedName("card_data")
    val cardData: CardDataDTO? = null,
    @SerializedName("provider_raw_response")
    val providerData: String? = null,
    @SerializedName("merchant_id")
    val merchantId: String? = null
) {
    /**
     * Lists all five fields in declaration order, in the same shape as the generated data-class
     * form.
     */
    override fun toString(): String {
        return "WalletDTO(" +
            "token=$paymentToken, " +
            "protocolVersion=$protocolVersion, " +
            "cardData=$cardData, " +
            "providerRawResponse=$providerData, " +
            "merchantId=$merchantId" +
            ")"
    }
}
