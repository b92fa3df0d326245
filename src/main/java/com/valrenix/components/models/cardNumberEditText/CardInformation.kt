/*
 * Card details found by the IIN lookup of a card number: the card number view hands them to its
 * model, and CardNumberEditTextComponentViewModelModelKt turns them into the state map and back.
 */
package com.valrenix.components.models.cardNumberEditText

data class CardInformation(
    val iin: String? = null,
    @get:JvmName("getType") val cardBrand: String? = null,
    @get:JvmName("getBrand") val cardBrandName: String? = null,
    val issuerCode: String? = null,
    val issuerName: String? = null,
    @get:JvmName("getMinimumCardIInRange") val lastDigits: Int? = null,
    @get:JvmName("getCountryCode") val issuingCountryCode: String? = null
)

fun Map<String, *>.toCardInformation(): CardInformation = CardNumberEditTextComponentViewModelModelKt.toCardInformation(this)

fun CardInformation.toMap(): Map<String, Any> = CardNumberEditTextComponentViewModelModelKt.toMap(this)
