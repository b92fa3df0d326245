/*
 * A form action that describes an already enrolled card: brand, IIN, type, issuer,
 * lastFourthDigits, icon and country, plus required fields, installments and payer data. Every
 * field defaults to null except name, which defaults to an empty string.
 */
package com.valrenix.payments.features.enrollment.viewModels

import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.FieldsRequired
import com.valrenix.payments.network.services.cardIIn.models.InstallmentsModel

data class PaymentActionEnrolledCard(
    val brand: String? = null,
    val iin: String? = null,
    val type: String? = null,
    val issuerName: String? = null,
    val issuerCode: String? = null,
    val lastFourthDigits: String? = null,
    val name: String? = "",
    val icon: String? = null,
    val countryCode: String? = null,
    val requiredFields: FieldsRequired? = null,
    val installments: InstallmentsModel? = null,
    val customerData: CustomerPayer? = null
): ActionForm()
