/*
 * Immutable value holding a bank's id and name, both required.
 */
package com.valrenix.payments.features.payment.models

public data class PseBankModel(
    val id: String,
    val name: String
)
