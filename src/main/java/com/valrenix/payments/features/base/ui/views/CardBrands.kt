/*
 * The Kotlin callers' names for the card helpers that the Java facades HelpersKt (brand table,
 * default brand) and CardNumberEditTextKt (Luhn check) hold; each hands on to the facade.
 */
package com.valrenix.payments.features.base.ui.views

import com.valrenix.payments.features.base.ui.screens.CardBrandInfo

internal val CARD_BRANDS: List<CardBrandInfo> get() = HelpersKt.getCARD_BRANDS()

internal val DEFAULT_CARD_BRAND_INFO: CardBrandInfo get() = HelpersKt.getDEFAULT_CARD_BRAND_INFO()

fun String.isLuhnValid(): Boolean = CardNumberEditTextKt.isLuhnValid(this)

@JvmName("isLuhnValidNumber")
internal fun isLuhnValid(number: String): Boolean = CardNumberEditTextKt.isLuhnValid(number)
