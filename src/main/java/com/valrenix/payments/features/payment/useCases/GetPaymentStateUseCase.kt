/*
 * Fetches the payment state for a checkout session from the API and returns it mapped to a
 * PaymentModel inside an ObjectNotifier. The request is subscribed eagerly in invoke, and both
 * results and errors are pushed as notifiers into a replaying subject, so the returned Single
 * always succeeds.
 */
package com.valrenix.payments.features.payment.useCases

import androidx.annotation.CheckResult
import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.features.payment.models.PaymentModel
import com.valrenix.payments.features.payment.models.mapModel
import com.valrenix.payments.network.api.PaymentApi
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class GetPaymentStateUseCase(private val paymentApi: PaymentApi) : BaseUseCase() {

    @CheckResult
    operator fun invoke(checkoutSession: String): Single<ObjectNotifier<PaymentModel>> {
        // BehaviorSubject keeps the emitted notifier so a later subscriber still receives it.
        val relay = BehaviorSubject.create<ObjectNotifier<PaymentModel>>()

        disposables.add(
            paymentApi.getState(
                checkoutSession = checkoutSession
            )
                .subscribe(
                    { response ->
                        val paymentModel = response.mapModel()

                        relay.onNext(ObjectNotifier(data = paymentModel))
                    },
                    { e ->
                        relay.onNext(ObjectNotifier(error = e))
                    }
                )
        )

        // Only the first notifier is taken.
        return relay.firstOrError()
    }
}
