/*
 * Loads the payment methods for a checkout session from the API, stores the raw DTO list in the
 * repository, and returns the mapped models wrapped in an ObjectNotifier. Storing happens in
 * doOnSuccess, before the result is mapped and emitted, so anything reading that repository sees
 * the list by the time the caller does. Failures reach the caller as an error notifier, never as a
 * failed Single.
 */
package com.valrenix.payments.features.payment.useCases

import androidx.annotation.CheckResult
import com.valrenix.payments.base.repositories.RepositoryDataProducer
import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.features.payment.models.PaymentMethodModel
import com.valrenix.payments.features.payment.models.mapModel
import com.valrenix.payments.network.api.PaymentApi
import com.valrenix.payments.network.services.payments.models.PaymentMethodDTO
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class GetPaymentMethodsUseCaseImpl(
    private val paymentApi: PaymentApi,
    private val paymentMethodsRepository: RepositoryDataProducer<List<PaymentMethodDTO>>
) : GetPaymentMethodsUseCase, BaseUseCase() {

    @CheckResult
    override fun invoke(checkoutSession: String): Single<ObjectNotifier<List<PaymentMethodModel>>> {
        // The subject replays the last value, so late subscribers to the returned Single still get
        // the result.
        val relay = BehaviorSubject.create<ObjectNotifier<List<PaymentMethodModel>>>()

        // The subscription starts immediately; on an API error the repository is left unchanged.
        disposables.add(
            paymentApi.getPaymentMethods(checkoutId = checkoutSession)
                .doOnSuccess { response ->
                    paymentMethodsRepository.set(response.paymentMethodsDTO)
                }
                .subscribe(
                    { response ->
                        val paymentMethods = response.paymentMethodsDTO.map { paymentMethodDTO ->
                            paymentMethodDTO.mapModel()
                        }

                        // An empty DTO list yields a content notifier holding an empty list, not
                        // an error.
                        relay.onNext(ObjectNotifier(data = paymentMethods))
                    },
                    { e ->
                        relay.onNext(ObjectNotifier(error = e))
                    }
                )
        )

        return relay.firstOrError()
    }
}
