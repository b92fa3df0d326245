/*
 * Forwards event reporting and 3-D Secure setup requests to CoreServices and applies BaseApi's
 * scheduler rule to each result.
 */
package com.valrenix.payments.network.api

import com.valrenix.payments.network.services.core.CoreServices
import com.valrenix.payments.network.services.core.models.CardInformationThreeDSecureDTO
import com.valrenix.payments.network.services.core.models.EventsBodyDTO
import com.valrenix.payments.network.services.core.models.ThreeDSecureSetupDTO
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import retrofit2.http.Body

class CoreApi(private val services: CoreServices) : BaseApi() {

    /**
     * Returns a Completable, so the caller learns only whether sending succeeded or failed, with
     * no response body.
     */
    fun sendEvents(
        events: EventsBodyDTO,
        scheduler: Scheduler? = null
    ): Completable {
        return subscribe(services.sendEvents(events), scheduler)
    }

    fun getThreeDSecureSetup(
        checkoutSession: String,
        @Body cardInformation: CardInformationThreeDSecureDTO,
        scheduler: Scheduler? = null
    ): Single<ThreeDSecureSetupDTO> {
        return subscribe(
            services.getThreeDSecureSetup(checkoutSession, cardInformation),
            scheduler
        )
    }
}
