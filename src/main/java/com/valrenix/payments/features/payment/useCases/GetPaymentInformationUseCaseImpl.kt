/*
 * Resolves the payment method for a checkout session as a Single that always succeeds and carries
 * either the mapped model or the error inside an ObjectNotifier. The first list taken from the
 * shared payment methods stream is searched for an entry whose vaulted token equals the given
 * token; if the token is null or nothing matches, the method is fetched from the API instead. The
 * work is subscribed eagerly inside invoke and tracked in the inherited disposables, so it runs
 * whether or not the returned Single is ever subscribed.
 */
package com.valrenix.payments.features.payment.useCases

import androidx.annotation.CheckResult
import com.valrenix.payments.base.repositories.RepositoryDataConsumer
import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.features.payment.models.PaymentMethodModel
import com.valrenix.payments.features.payment.models.mapModel
import com.valrenix.payments.network.api.PaymentApi
import com.valrenix.payments.network.services.payments.models.PaymentMethodDTO
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class GetPaymentInformationUseCaseImpl(
    private val paymentApi: PaymentApi,
    private val paymentMethodsRepository: RepositoryDataConsumer<List<PaymentMethodDTO>>
) : GetPaymentInformationUseCase, BaseUseCase() {

    @CheckResult
    override fun invoke(
        checkoutSessionId: String,
        paymentType: String,
        paymentToken: String?
    ): Single<ObjectNotifier<PaymentMethodModel>> {
        // A BehaviorSubject replays its latest value, so a caller subscribing after the result was
        // pushed still receives it.
        val relay = BehaviorSubject.create<ObjectNotifier<PaymentMethodModel>>()

        // firstOrError takes only the current list; if the stream completes without one, the
        // NoSuchElementException is delivered as an error notifier.
        disposables.add(
            paymentMethodsRepository.getStream()
                .firstOrError()
                .flatMap { paymentMethods ->
                    getPaymentMethod(paymentMethods, checkoutSessionId, paymentType, paymentToken)
                }
                .subscribe(
                    { response ->
                        val paymentModel = response.mapModel()

                        // Both success and failure go through onNext, so the returned Single never
                        // fails and callers must check the notifier's error field.
                        relay.onNext(ObjectNotifier(data = paymentModel))
                    },
                    { e ->
                        relay.onNext(ObjectNotifier(error = e))
                    }
                )
        )

        return relay.firstOrError()
    }

    // Uses the stored method whose vaulted token matches, otherwise asks the API for it.
    private fun getPaymentMethod(
        paymentMethods: List<PaymentMethodDTO>,
        checkoutSessionId: String,
        paymentType: String,
        paymentToken: String?
    ): Single<PaymentMethodDTO> {
        // A null token skips the local search; for token "abc" with no stored entry whose
        // vaultedToken is "abc", let yields null and the elvis falls through to the API call with
        // "abc".
        return paymentToken?.let {
            val paymentMethod = paymentMethods.firstOrNull { paymentMethod ->
                paymentMethod.vaultedToken == it
            }
            paymentMethod?.let { Single.just(it) }
        } ?: getPaymentMethodRemote(
            checkoutSessionId,
            paymentType,
            paymentToken
        )
    }

    private fun getPaymentMethodRemote(
        checkoutSessionId: String,
        paymentType: String,
        paymentToken: String?
    ): Single<PaymentMethodDTO> {
        // The token is forwarded as vaultedToken even when null.
        return paymentApi.getPaymentInformation(
            checkoutSessionId = checkoutSessionId,
            paymentType = paymentType,
            vaultedToken = paymentToken
        )
    }
}
