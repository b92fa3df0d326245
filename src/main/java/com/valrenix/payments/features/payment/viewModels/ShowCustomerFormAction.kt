/*
 * Picks what to load before refreshing the status view for a payment method. Card types load the
 * SDK config. Types other than card and click-to-pay load the checkout-session config, then the
 * SDK config. Click-to-pay refreshes at once. In every branch, updateStatusView runs last.
 */
package com.valrenix.payments.features.payment.viewModels

import com.valrenix.payments.features.payment.PAYMENT_TYPE_CARD
import com.valrenix.payments.features.payment.PAYMENT_TYPE_CLICK_TO_PAY
import com.valrenix.payments.features.payment.models.PaymentMethodModel

internal class ShowCustomerFormAction(
    private val paymentMethod: PaymentMethodModel,
    private val viewModel: StartCheckoutViewModel

) : () -> Unit {
    override fun invoke() {
        val onComplete = {
            viewModel.updateStatusView(model = paymentMethod)
        }

        if (paymentMethod.type == PAYMENT_TYPE_CARD) {
            viewModel.getSdkConfig(onComplete = onComplete)
            return
        }

        if (paymentMethod.type != PAYMENT_TYPE_CLICK_TO_PAY) {
            // The SDK config request starts only inside the session-config callback, so the two
            // loads run in order.
            viewModel.getConfigCheckoutSession {
                viewModel.getSdkConfig(onComplete = onComplete)
            }
            return
        }

        viewModel.updateStatusView(model = paymentMethod)
    }
}
