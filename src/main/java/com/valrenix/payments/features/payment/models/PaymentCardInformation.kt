/*
 * Immutable card details for a payment, compared by value as a data class.
 */
package com.valrenix.payments.features.payment.models

/**
 * Every field defaults to null, so callers pass only the known ones by name.
 */
data class PaymentCardInformation(
    val name: String? = null,
    val number: String? = null,
    val iin: String? = null,
    val type: String? = null,
    val expirationMonth: Int? = null,
    val expirationYear: Int? = null,
    val securityCode: String? = null,
    val toSave: Boolean? = null,
    val brand: String? = null,
    val issuerName: String? = null,
    val issuerCode: String? = null,
    val lastFourthDigits: String? = null
) {
    // The other names the card forms give these fields; each hands on to its field.
    constructor(
        name: String? = null, number: String? = null, iin: String? = null, type: String? = null,
        expirationMonth: Int? = null, expirationYear: Int? = null, securityCode: String? = null,
        toSave: Boolean? = null, brand: String? = null, issuerName: String? = null, issuerCode: String? = null,
        lastFourthDigits: String? = null, holderName: String? = null, cardHolderName: String? = null,
        cardNumber: String? = null, firstSixDigits: String? = null, cardIin: String? = null, binIin: String? = null,
        cardType: String? = null, cvv: String? = null, saveCard: Boolean? = null, vaultOnSuccess: Boolean? = null,
        vaultCard: Boolean? = null, cardBrand: String? = null, cardIssuerName: String? = null, cardIssuerCode: String? = null,
        verificationCode: String? = null,
    ) : this(
        holderName ?: cardHolderName ?: name, cardNumber ?: number, firstSixDigits ?: cardIin ?: binIin ?: iin,
        cardType ?: type, expirationMonth, expirationYear, cvv ?: verificationCode ?: securityCode,
        saveCard ?: vaultOnSuccess ?: vaultCard ?: toSave, cardBrand ?: brand, cardIssuerName ?: issuerName,
        cardIssuerCode ?: issuerCode, lastFourthDigits,
    )
}
