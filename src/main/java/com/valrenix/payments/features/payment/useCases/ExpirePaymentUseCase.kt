/*
 * Expires a payment by forwarding the checkout session and abandonment reason to the payment API,
 * returning its Completable unchanged.
 */
package com.valrenix.payments.features.payment.useCases

import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.network.api.PaymentApi
import io.reactivex.Completable

class ExpirePaymentUseCase(
    private val paymentApi: PaymentApi
) : BaseUseCase() {

    operator fun invoke(
        checkoutSession: String,
        abandonedReason: String = ""
    ): Completable {
        return paymentApi.expirePayment(
            checkoutSession,
            abandonedReason
        )
    }
}
