package com.valrenix.payments.core

import com.valrenix.payments.features.base.ui.screens.CardFormType

/**
 * Configuration options for initializing the Yuno SDK:
 * `Yuno.initialize(context, apiKey, YunoConfig(cardFlow = CardFormType.ONE_STEP, ...))`.
 */
data class YunoConfig(
    val cardFlow: CardFormType = CardFormType.ONE_STEP,
    val saveCardEnabled: Boolean = false,
    val keepLoader: Boolean = false,
    val isDynamicViewEnabled: Boolean = false,
    val cardFormDeployed: Boolean = false,
    val language: YunoLanguage? = null,
)

/** The language's two-letter code (YunoLibraryKt). */
fun YunoLanguage.toCode(): String = YunoLibraryKt.toCode(this)
