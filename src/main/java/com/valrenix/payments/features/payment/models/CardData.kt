/*
 * Wraps a single optional card type string that defaults to null.
 */
package com.valrenix.payments.features.payment.models

data class CardData(
    val type: String? = null
)
