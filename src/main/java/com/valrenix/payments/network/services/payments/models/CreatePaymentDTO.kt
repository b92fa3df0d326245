/*
 * Models the payment method part of a create-payment request, with Gson mapping each property to
 * the snake_case JSON key in its annotation.
 */
package com.valrenix.payments.network.services.payments.models

import com.google.gson.annotations.SerializedName

/**
 * Only type is non-null; vaultedToken and customer are nullable but have no default, so every
 * constructor call must pass them explicitly, while the other fields default to null.
 */
data class CreatePaymentDTO(
    @SerializedName("vaulted_token")
    val vaulted_token: String? = null,
    @SerializedName("vault_on_success")
    val save_card: Boolean? = null,
    @SerializedName("type")
    val payment_method_type: String? = null,
    @SerializedName("issuer_id")
    val issuer_id: String? = null,
    @SerializedName("card")
    val card: CardInformationDTO? = null,
    @SerializedName("customer")
    val customer_payer: CustomerPayerDTO? = null,
    @SerializedName("security_code")
    val securityCode: String? = null,
    @SerializedName("installment")
    val installments: InstallmentsInformationDTO? = null,
    @SerializedName("wallet")
    val wallet: WalletInformationDTO? = null,
    @SerializedName("ticket")
    val ticket: TicketInfoDTO? = null,
    @SerializedName("three_d_secure")
    val three_ds_auth: ThreeDSecureDTO? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("merchant_order_id")
    val merchant_order_id: String? = null,
) {
    // The form PaymentMethodDTO.toCreateTokenModel builds it in.
    constructor(vaultedToken: String?, type: String, customerData: CustomerPayerDTO?, cardData: CardInformationDTO?) :
        this(vaulted_token = vaultedToken, payment_method_type = type, customer_payer = customerData, card = cardData)
}
