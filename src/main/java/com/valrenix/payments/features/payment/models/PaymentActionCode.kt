/*
 * Holds one payment action: its code, amount, currency, optional dates and expiry, and display
 * details.
 */
package com.valrenix.payments.features.payment.models

import java.util.Date

/**
 * providerType, startDate, endDate and expirationTime are nullable but have no default, so callers
 * must pass them.
 */
data class PaymentActionCode(
    val paymentMethodType: String,
    val type: String? = null,
    val providerType: String?,
    val startDate: Date?,
    val code: String,
    val reference: String? = null,
    val endDate: Date?,
    val currency: String,
    val amount: Double,
    val imageValue: String? = null,
    val expirationTime: Int?,
    val sdkProvider: PaymentActionSdkProvider? = null,
    val name: String? = null,
    val icon: String? = null,
    val category: String? = null,
    val additionalData: AdditionalData? = null,
    val ui: UiModel? = null
)
