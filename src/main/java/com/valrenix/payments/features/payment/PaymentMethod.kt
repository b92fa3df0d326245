/*
 * The payment method of a headless token or enrollment request, as the caller sends it (JSON):
 * its type, a vaulted token, or the card and the customer's details.
 */
package com.valrenix.payments.features.payment

import com.google.gson.annotations.SerializedName
import com.valrenix.payments.network.services.payments.models.Address
import com.valrenix.payments.network.services.payments.models.Document
import com.valrenix.payments.network.services.payments.models.Phone

data class PaymentMethod(
    @SerializedName("type") val type: String,
    @SerializedName("vaulted_token") val vaultedToken: String? = null,
    @SerializedName("card") val card: CardData? = null,
    @SerializedName("customer") val customer: Customer? = null,
)

data class CardData(
    @SerializedName("save") val save: Boolean? = null,
    @SerializedName("installment") val installment: Installment? = null,
    @SerializedName("detail") val detail: CardDetail? = null,
)

data class CardDetail(
    @SerializedName("holder_name") val holderName: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("expiration_month") val expirationMonth: Int? = null,
    @SerializedName("expiration_year") val expirationYear: Int? = null,
    @SerializedName("security_code") val securityCode: String? = null,
    @SerializedName("type") val type: CardType? = null,
)

data class Installment(
    @SerializedName("id") val id: String? = null,
    @SerializedName("value") val value: Int? = null,
)

data class Customer(
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("document") val document: Document? = null,
    @SerializedName("phone") val phone: Phone? = null,
    @SerializedName("billing_address") val billingAddress: Address? = null,
    @SerializedName("gender") val gender: Gender? = null,
)
