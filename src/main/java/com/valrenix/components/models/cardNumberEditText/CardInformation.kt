/*
 * Card details found by the IIN lookup of a card number: the card number view hands them to its
 * model, and CardNumberEditTextComponentViewModelModelKt turns them into the state map and back.
 */
package com.valrenix.components.models.cardNumberEditText

data class CardInformation(
    val iin: String?,
    @get:JvmName("getType") val cardBrand: String?,
    @get:JvmName("getBrand") val cardBrandName: String?,
    val issuerCode: String?,
    val issuerName: String?,
    @get:JvmName("getMinimumCardIInRange") val lastDigits: Int?,
    @get:JvmName("getCountryCode") val issuingCountryCode: String?
)

fun Map<String, *>.toCardInformation(): CardInformation = CardNumberEditTextComponentViewModelModelKt.toCardInformation(this)

fun CardInformation.toMap(): Map<String, Any> = CardNumberEditTextComponentViewModelModelKt.toMap(this)
