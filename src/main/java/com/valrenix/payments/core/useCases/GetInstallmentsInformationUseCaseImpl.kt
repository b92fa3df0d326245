/*
 * Requests installment options from CardApi, passing every filter through unchanged, then maps the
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
        publicApiKey: String?,
        checkoutSessionId: String,
        transactionId: String?,
        order: String?,
        variantId: String?,
        codeLanguage: String?,
        typeBusiness: String?,
        paymentMethodId: String?,
        checkoutMode: String?,
        countryCode: String?,
        payment_mode: String?
    ): Single<ObjectNotifier<InstallmentsModel>> {
        val subject = BehaviorSubject.create<ObjectNotifier<InstallmentsModel>>()
        disposables.add(
            cardApi.getInstallmentsInformation(
                publicApiKey = publicApiKey,
                checkoutSessionId = checkoutSessionId,
                transactionId = transactionId,
                order = order,
                variantId = variantId,
                codeLanguage = codeLanguage,
                typeBusiness = typeBusiness,
                paymentMethodId = paymentMethodId,
                checkoutMode = checkoutMode,
                countryCode = countryCode,
                payment_mode = payment_mode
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
