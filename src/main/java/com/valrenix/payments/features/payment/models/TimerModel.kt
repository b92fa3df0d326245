/*
 * Groups four optional timer fields, each null when not supplied.
 */
package com.valrenix.payments.features.payment.models

public data class TimerModel(
    val expirationTime: Int? = null,
    val subtitle: String? = null,
    val title: String? = null,
    val type: String? = null
)
