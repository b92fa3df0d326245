/*
 * Pairs an optional session string with optional ConditionsInfo, both null by default.
 */
package com.valrenix.payments.features.payment.models

data class CheckoutConditions(
    val session: String? = null,
    val conditions: ConditionsInfo? = null
)
