/*
 * Which customer and card fields a payment method asks for, one flag each (null when the server
 * leaves a flag out). hasNoFieldsRequired holds when no flag is set.
 */
package com.valrenix.payments.features.payment.models

data class FieldsRequired(
    val document: Boolean? = null,
    val email: Boolean? = null,
    val firstName: Boolean? = null,
    val gender: Boolean? = null,
    val lastName: Boolean? = null,
    val nationality: Boolean? = null,
    val securityCode: Boolean? = null,
    val phone: Boolean? = null,
    val installment: Boolean? = null,
    val billingAddress: Boolean? = null,
    val issuers: Boolean? = null,
    val walletCardType: Boolean? = null,
    val benefitType: Boolean? = null,
    val bannerInfo: Boolean? = null,
) {
    val installments: Boolean? get() = installment

    val hasNoFieldsRequired: Boolean
        get() = listOf(
            document, email, firstName, gender, lastName, nationality, securityCode, phone,
            installment, billingAddress, issuers, walletCardType, benefitType, bannerInfo
        ).none { it == true }
}
