/*
 * Contract for creating a payment from a checkout session, idempotency key and token.
 */
package com.valrenix.payments.features.payment.useCases

import com.valrenix.payments.base.usesCases.ObjectNotifier
import io.reactivex.Single

internal interface CreatePaymentUseCase  {
     operator fun invoke(sessionCheckout: String, idempotencyKey: String, ott: String): Single<ObjectNotifier<Unit>>
}
