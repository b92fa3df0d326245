/*
 * Contract for creating a payment from a checkout session, idempotency key and token.
 */
package com.valrenix.payments.features.payment.useCases

import com.valrenix.payments.base.usesCases.ObjectNotifier
import io.reactivex.Single

internal interface CreatePaymentUseCase  {
     fun invoke(checkoutSession: String, idempotencyKey: String, token: String): Single<ObjectNotifier<Unit>>
}
