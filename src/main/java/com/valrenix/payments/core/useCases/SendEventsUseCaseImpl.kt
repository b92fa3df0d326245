/*
 * Posts a batch of events to CoreApi, logging the event names first, and turns a successful send
 * into a Single that emits true.
 */
package com.valrenix.payments.core.useCases

import android.util.Log
import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.network.api.CoreApi
import com.valrenix.payments.network.services.core.models.EventsBodyDTO
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class SendEventsUseCaseImpl(private val coreApi: CoreApi) :
    BaseUseCase(),
    SendEventsUseCase {

    override fun invoke(events: EventsBodyDTO): Single<Boolean> {
        val subject = BehaviorSubject.create<Boolean>()
        // Events whose name is null appear as empty strings in the debug log.
        Log.d("EVENT LIST SENT", events.batch.map { it.event ?: "" }.toString())
        disposables.add(
            coreApi.sendEvents(events).subscribe({
                subject.onNext(true)
            }, {
                subject.onError(it)
            })
        )
        return subject.firstOrError()
    }
}
