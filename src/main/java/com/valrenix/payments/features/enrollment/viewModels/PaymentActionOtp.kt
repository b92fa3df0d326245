/*
 * Immutable OTP step description, a subtype of ActionForm; only type, length and expirationTime
 * are required, non-null values.
 */
package com.valrenix.payments.features.enrollment.viewModels

import java.util.Date

data class PaymentActionOtp(
    val name: String? = null,
    val type: String,
    val length: Int,
    val icon: String? = null,
    val expirationTime: Float,
    val startDate: Date?,
    val hasRetries: Boolean?,
    val retries: Int?,
    val resend: Int?,
    val resendTimer: Float?
) : ActionForm()
