/*
 * Renders the startSdk JavaScript call by putting each value inside single quotes, then removes
 * blank lines and the shared indent.
 */
package com.valrenix.payments.features.payment.common

import com.valrenix.payments.features.payment.models.CheckoutModel

internal class C2PManagerImpl : C2PManager {
    /**
     * A null recognitionToken leaves a blank line that the filter drops, while a null model or
     * c2pFlowType prints the text null inside the quotes.
     */
    override fun getC2PScript(
        model: CheckoutModel?,
        publicApiKey: String,
        language: String,
        recognitionToken: String?,
        c2pFlowType: String?
    ) = """
                startSdk({
                    checkoutSession: '${model?.checkoutSession}',
                    publicApiKey: '${publicApiKey}',
                    countryCode: '${model?.countryCode}',
                    language: '${language}',
                    ${recognitionToken?.let { "recognitionToken: '$it'," } ?: ""}
                    c2pFlowType: '${c2pFlowType}'
                });
        """
        .lines()
        .filter { it.isNotBlank() }
        .joinToString(separator = "\n")
        .trimIndent()
}
