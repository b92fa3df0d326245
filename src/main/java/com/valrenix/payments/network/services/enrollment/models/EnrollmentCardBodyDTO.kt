/*
 * Body for card enrollment that groups the card, customer, wallet and otp values.
 */
package com.valrenix.payments.network.services.enrollment.models

import com.google.gson.annotations.SerializedName
import com.valrenix.payments.network.services.payments.models.WalletInformationDTO

/**
 * The customer property maps to the JSON key "customer_payer", and every part defaults to null.
 */
data class EnrollmentCardBodyDTO(
    @SerializedName("card") val card: CardDTO? = null,
    @SerializedName("customer_payer") val customer: CustomerDTO? = null,
    @SerializedName("wallet") val walletInformation: WalletInformationDTO? = null,
    @SerializedName("otp") val otp: String? = null,
    @SerializedName("wallet_token") val walletToken: String? = null,
)
