/*
 * One instruction text with an optional icon resource or URL.
 */
package com.valrenix.payments.features.payment.ui.views

internal data class Instruction(
    val instruction: String,
    val iconResId: Int? = null,
    val iconUrl: String? = null,
)
