/*
 * Wraps the enrollment endpoints, all keyed by a customer session: listing methods, enrolling a
 * card, reading state, cancelling, expiring, recording an attempt and acknowledging. Every call
 * passes through BaseApi.subscribe with an optional scheduler.
 */
package com.valrenix.payments.network.api

import com.valrenix.payments.network.services.enrollment.EnrollmentServices
import com.valrenix.payments.network.services.enrollment.models.EnrollmentCardBodyDTO
import com.valrenix.payments.network.services.enrollment.models.EnrollmentMethodDTOResponseApi
import com.valrenix.payments.network.services.enrollment.models.EnrollmentPaymentMethodResponse
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

class EnrollmentApi(
    private val services: EnrollmentServices
) : BaseApi() {
    fun getEnrollmentMethods(
        customerSession: String,
        scheduler: Scheduler? = null
    ): Single<EnrollmentMethodDTOResponseApi> =
        subscribe(services.getEnrollmentMethods(customerSession), scheduler)

    /**
     * The card body goes to the service unchanged, together with the customer session.
     */
    fun enrollCard(
        customerSession: String,
        body: EnrollmentCardBodyDTO,
        scheduler: Scheduler? = null
    ): Single<EnrollmentPaymentMethodResponse> =
        subscribe(services.enrollCard(customerSession, body), scheduler)

    /**
     * Cancel, validate and expire all return an EnrollmentPaymentMethodResponse. The attempt and
     * ack calls below return only a Completable with no body.
     */
    fun cancelEnrollment(
        customerSession: String,
        scheduler: Scheduler? = null
    ): Single<EnrollmentPaymentMethodResponse> =
        subscribe(services.cancelEnrollment(customerSession), scheduler)

    /**
     * Despite the name, this calls services.getState and returns the session's current enrollment
     * response.
     */
    fun validate(
        customerSession: String,
        scheduler: Scheduler? = null
    ): Single<EnrollmentPaymentMethodResponse> =
        subscribe(services.getState(customerSession), scheduler)

    fun expireEnrollment(
        customerSession: String,
        scheduler: Scheduler? = null
    ): Single<EnrollmentPaymentMethodResponse> =
        subscribe(services.expireEnrollment(customerSession), scheduler)

    /**
     * Completes with no payload, so the caller only sees whether recording the attempt succeeded.
     */
    fun sendEnrollmentAttempt(
        customerSession: String,
        scheduler: Scheduler? = null
    ): Completable =
        subscribe(services.sendEnrollmentAttempt(customerSession), scheduler)

    /**
     * allow3DS is forwarded with the session, and the Completable signals only success or error.
     */
    fun ack(
        customerSession: String,
        retryable: Boolean,
        scheduler: Scheduler? = null
    ): Completable = subscribe(services.ack(customerSession, retryable), scheduler)
}
