/*
 * Looks up card data for the given iin through CardApi, maps the response to IINInformationModel
 * and returns it once as a Single. Success and failure both arrive as an ObjectNotifier value, so
 * callers check the notifier instead of handling an error signal.
 */
package com.valrenix.payments.core.useCases

import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.features.base.models.mappers.mapModel
import com.valrenix.payments.network.api.CardApi
import com.valrenix.payments.network.services.cardIIn.models.IINInformationModel
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class GetCardInformationUseCaseImpl(private val cardApi: CardApi) :
    BaseUseCase(),
    GetCardInformationUseCase {

    override fun invoke(iin: String): Single<ObjectNotifier<IINInformationModel>> {
        // BehaviorSubject caches the emitted notifier, so a subscriber that arrives after the
        // request has finished still receives it.
        val subject = BehaviorSubject.create<ObjectNotifier<IINInformationModel>>()
        disposables.add(
            cardApi.getCreditCardInformation(iin = iin)
                .subscribe({
                    val dto = it.mapModel()
                    subject.onNext(ObjectNotifier(dto))
                }, {
                    subject.onNext(ObjectNotifier(null, it))
                }))
        return subject.firstOrError()
    }
}
