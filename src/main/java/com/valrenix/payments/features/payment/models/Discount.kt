/*
 * Three optional discount figures, each null unless passed by name.
 */
package com.valrenix.payments.features.payment.models

data class Discount(
    val originalInstallmentValue: Double? = null,
    val value: Double? = null,
    val percent: Double? = null
)
