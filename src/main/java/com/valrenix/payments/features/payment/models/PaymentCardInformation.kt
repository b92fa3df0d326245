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
)
