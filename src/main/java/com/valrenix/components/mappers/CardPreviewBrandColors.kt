/*
 * Pairs a card brand name with its background and icon drawables.
 */
package com.valrenix.components.mappers

import com.valrenix.payments.R

data class CardPreviewBrandColors(
    val brand: String,
    val backgroundResId: Int = R.drawable.credit_card_black_bg,
    val brandIconResId: Int,
)
