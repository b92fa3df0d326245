/*
 * Fetches the 3-D Secure setup for a checkout session from CoreApi, stores its mapped form in
 * TreeDSecureSetupRepository and reports the outcome as an ObjectNotifier<Boolean>. Success yields
 * true only after the repository write has run, while failure yields a null value carrying the
 * throwable.
 */
package com.valrenix.payments.core.useCases

import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.core.repositories.TreeDSecureSetupRepository
import com.valrenix.payments.core.repositories.models.mapModel
import com.valrenix.payments.network.api.CoreApi
import com.valrenix.payments.network.services.core.models.CardInformationThreeDSecureDTO
import com.valrenix.payments.network.services.core.models.ThreeDSecureSetupDTO
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class GetThreeDSecureSetupUseCaseImpl(
    private val coreApi: CoreApi,
    private val treeDSecureSetupRepository: TreeDSecureSetupRepository
) :
    BaseUseCase(),
    GetThreeDSecureSetupUseCase {

    private fun saveCheckoutSessionConfig(checkoutSessionTreeDSecureSetupDTO: ThreeDSecureSetupDTO) {
        val dto = checkoutSessionTreeDSecureSetupDTO.mapModel()
        treeDSecureSetupRepository.set(dto)
    }

    override fun invoke(
        checkoutSession: String,
        cardInformation: CardInformationThreeDSecureDTO
    ): Observable<ObjectNotifier<Boolean>> {
        val subject = BehaviorSubject.create<ObjectNotifier<Boolean>>()
        disposables.add(
            coreApi.getThreeDSecureSetup(
                checkoutSession = checkoutSession,
                cardInformation = cardInformation
            ).subscribe({
                // Saving comes before emitting so any observer reacting to true can already read
                // the stored setup from the repository.
                saveCheckoutSessionConfig(it)
                subject.onNext(ObjectNotifier(true))
            }, {
                subject.onNext(ObjectNotifier(null, it))
            })
        )
        // Returned as an Observable rather than a Single, so each subscriber receives the latest
        // cached notifier when it subscribes.
        return subject
    }
}
