/*
 * Declares how a startSdk script string is built from a checkout model, public key, language and
 * two optional values.
 */
package com.valrenix.payments.features.payment.common

import com.valrenix.payments.features.payment.models.CheckoutModel

internal interface C2PManager {
    fun getC2PScript(
        model: CheckoutModel?,
        publicApiKey: String,
        language: String,
        recognitionToken: String? = null,
        c2pFlowType: String? = null
    ): String
}
