/*
 * Requests installment options from CardApi, passing the card and amount filters it has (the
 * issuer name, local payment method and card token have no query of their own), then maps the
 * network response to InstallmentsModel and delivers it once through a Single. Both outcomes are
 * emitted as values: success wraps the model, and failure wraps null plus the throwable, so
 * request failures never reach the Single as an error.
 */
package com.valrenix.payments.core.useCases

import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.features.base.models.mappers.mapModel
import com.valrenix.payments.network.api.CardApi
import com.valrenix.payments.network.services.cardIIn.models.InstallmentsModel
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class GetInstallmentsInformationUseCaseImpl(private val cardApi: CardApi) :
    BaseUseCase(),
    GetInstallmentsInformationUseCase {

    override fun invoke(
        iin: String?,
        checkoutSession: String,
        cardType: String?,
        issuerName: String?,
        issuerCode: String?,
        value: String?,
        currency: String?,
        iinValue: String?,
        localPaymentMethod: String?,
        methodId: String?,
        cardToken: String?
    ): Single<ObjectNotifier<InstallmentsModel>> {
        val subject = BehaviorSubject.create<ObjectNotifier<InstallmentsModel>>()
        disposables.add(
            cardApi.getInstallmentsInformation(
                iin = iin ?: iinValue,
                checkoutSessionId = checkoutSession,
                amount = value,
                currency = currency,
                issuerCode = issuerCode,
                cardType = cardType,
                paymentMethod = methodId
            )
                .map { it.mapModel() }
                .subscribe({
                    subject.onNext(ObjectNotifier(it))
                }, {
                    // Failures land here as a null-valued notifier, including anything thrown by
                    // mapModel in the map step above.
                    subject.onNext(ObjectNotifier(null, it))
                }))
        // firstOrError takes the cached notifier and then ends, because the subject itself never
        // completes.
        return subject.firstOrError()
    }
}
