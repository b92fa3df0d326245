/*
 * Carries one checkout's session, country, chosen payment, device identifiers and 3DS and seamless
 * flags, mostly as mutable properties.
 */
package com.valrenix.payments.features.payment.models

import com.valrenix.payments.features.payment.ui.views.PaymentSelected

/**
 * Data-class equality covers every constructor property, so mutating a var changes equals and
 * hashCode.
 */
data class CheckoutModel(
    internal var checkoutSession: String,
    internal val countryCode: String,
    internal var paymentSelected: PaymentSelected = PaymentSelected("", null, false),
    internal val merchantListenerInfo: (suspend (token: String) -> Unit)? = null,
    internal val merchantSessionId: String? = null,
    internal var deviceId: String? = null,
    internal var deviceSessionId: String? = null,
    internal var is3DsCompleted: Boolean = false,
    internal var status: Boolean = false,
) {
    internal val sdkSeamless: Boolean get() = status
}
