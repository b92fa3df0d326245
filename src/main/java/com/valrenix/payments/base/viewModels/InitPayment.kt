/*
 * Start-checkout intent that carries a context and optional browser information, which defaults to
 * null.
 */
package com.valrenix.payments.base.viewModels

import android.content.Context
import com.valrenix.payments.features.payment.models.BrowserInfo

data class InitPayment(
    val context: Context,
    val browserInfo: BrowserInfo? = null
) : StartCheckoutViewIntent
