/*
 * Creates a payment by sending the token, wrapped in DataTokenDTO, together with the session and
 * idempotency key to PaymentApi.createPayment, and reports the outcome as a Single of
 * ObjectNotifier.
 */
package com.valrenix.payments.features.payment.useCases

import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.network.api.PaymentApi
import com.valrenix.payments.network.services.payments.models.DataTokenDTO
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

internal class CreatePaymentUseCaseImpl(private val paymentApi: PaymentApi) : BaseUseCase(),
    CreatePaymentUseCase {

    @Throws
    override fun invoke(
        checkoutSession: String,
        idempotencyKey: String,
        token: String
    ): Single<ObjectNotifier<Unit>> {
        val notifier: BehaviorSubject<ObjectNotifier<Unit>> = BehaviorSubject.create()

        // Subscribed at once; success yields a Unit notification and failure one holding the
        // throwable, and the BehaviorSubject replays it to a late subscriber.
        disposables.add(
            paymentApi.createPayment(checkoutSession, idempotencyKey, DataTokenDTO(token = token))
                .subscribe(
                    { notifier.onNext(ObjectNotifier(data = Unit)) },
                    { notifier.onNext(ObjectNotifier(error = it)) })
        )
        return notifier.firstOrError()
    }
}
