/*
 * Fetches the PSE issuers for a checkout session and republishes them as one ObjectNotifier
 * through a BehaviorSubject, so a late subscriber still gets the result; the API subscription is
 * held in the inherited disposables.
 */
package com.valrenix.payments.features.payment.useCases

import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.features.payment.models.PseBankModel
import com.valrenix.payments.features.payment.models.mapModel
import com.valrenix.payments.network.api.PaymentApi
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class GetPseBanksUseCaseImpl(private val paymentApi : PaymentApi) : BaseUseCase(), GetPseBanksUseCase {

    override fun invoke(checkoutSession : String) : Observable<ObjectNotifier<List<PseBankModel>>> {
        val subject = BehaviorSubject.create<ObjectNotifier<List<PseBankModel>>>()
        disposables.add(paymentApi.getPseBanks(checkoutSession).subscribe(
            {
                subject.onNext(ObjectNotifier(data = it.issuers.map { it.mapModel() }))
            },
            {
                // Failures are emitted as an ordinary item carrying only error, so the returned
                // stream never calls onError.
                subject.onNext(ObjectNotifier(error = it))
            })
        )
        return subject
    }

}
