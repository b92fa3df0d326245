/*
 * Asks the enrollment API to expire a customer session's enrollment, maps the reply to an
 * Enrollment and returns the outcome as a one-shot result.
 */
package com.valrenix.payments.features.enrollment.useCases

import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.features.enrollment.models.Enrollment
import com.valrenix.payments.features.enrollment.models.mapModel
import com.valrenix.payments.network.api.EnrollmentApi
import com.valrenix.payments.network.services.enrollment.models.EnrollmentPaymentMethodResponse
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class EnrollmentExpireUseCaseImpl(private val enrollmentApi: EnrollmentApi) : BaseUseCase(), EnrollmentExpireUseCase {
    override operator fun invoke(customerSession: String): Single<ObjectNotifier<Enrollment>> {
        // BehaviorSubject replays its latest value, so a caller who subscribes after the request
        // has finished still gets it.
        val enrollmentState = BehaviorSubject.create<ObjectNotifier<Enrollment>>()
        disposables.add(
            enrollmentApi.expireEnrollment(customerSession)
                .map(EnrollmentPaymentMethodResponse::mapModel)
                .subscribe({
                    enrollmentState.onNext(ObjectNotifier(it))
                }, { error ->
                    enrollmentState.onNext(ObjectNotifier(null, error))
                }))
        // The request starts here, not on subscription; errors arrive as ObjectNotifier(null,
        // error) rather than failing the Single.
        return enrollmentState.firstOrError()
    }
}
