/*
 * Takes the one-time token produced by the Click to Pay step and hands it, without changes, to
 * nextStepAfterOtt on the checkout view model.
 */
package com.valrenix.payments.features.payment.ui.activities

import com.valrenix.payments.features.payment.models.OneTimeToken
import com.valrenix.payments.features.payment.viewModels.StartCheckoutViewModel

internal class ClickToPayHandler(
    private val receiver: StartCheckoutViewModel
) : (OneTimeToken) -> Unit {
    override fun invoke(oneTimeToken: OneTimeToken) {
        receiver.nextStepAfterOtt(oneTimeToken)
    }
}
