/*
 * Forwards each notifier it receives, of any type argument, to the view model's
 * onPaymentFlowNotified.
 */
package com.valrenix.payments.features.payment.viewModels

import com.valrenix.payments.base.usesCases.ObjectNotifier

internal class OnPaymentFlowNotifiedReference(private val viewModel: StartCheckoutViewModel) :
    (ObjectNotifier<*>) -> Unit {
    override fun invoke(notifier: ObjectNotifier<*>) {
        viewModel.onPaymentFlowNotified(notifier = notifier)
    }
}
