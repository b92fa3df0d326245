/*
 * Describes one card brand: the regex that matches its card numbers, the allowed number lengths
 * and a verification-code regex, plus the drawable and the card background shown for it, black by
 * default.
 */
package com.valrenix.payments.features.base.ui.screens

import com.valrenix.payments.R

data class CardBrandInfo(
    val name: String,
    val regex: String,
    val cardNumberLength: List<Int>,
    val drawableResId: Int,
    val verificationCodeRegex: String,
    val showDrawable: Boolean = true,
    val backgroundResId: Int = R.drawable.credit_card_black_bg
)
