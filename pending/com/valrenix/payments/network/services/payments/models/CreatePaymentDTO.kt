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
    val vaultedToken: String?,
    @SerializedName("vault_on_success")
    val vaultOnSuccess: Boolean? = null,
    @SerializedName("type")
    val type: String,
    @SerializedName("issuer_id")
    val issuer_id: String? = null,
    @SerializedName("card")
    val card: CardInformationDTO? = null,
    @SerializedName("customer")
    val customer: CustomerPayerDTO?,
    @SerializedName("security_code")
    val securityCode: String? = null,
    @SerializedName("installment")
    val installment: InstallmentsInformationDTO? = null,
    @SerializedName("wallet")
    val wallet: WalletInformationDTO? = null,
    @SerializedName("ticket")
    val ticket: TicketInfoDTO? = null,
    @SerializedName("three_d_secure")
    val threeDSecure: ThreeDSecureDTO? = null
)
