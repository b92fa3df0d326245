/*
 * Cancels a customer session's enrollment through EnrollmentApi and returns a Single of
 * ObjectNotifier that holds either the mapped Enrollment or the error. Failures become values, so
 * the returned Single does not fail for API errors.
 */
package com.valrenix.payments.features.enrollment.useCases

import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.features.enrollment.models.Enrollment
import com.valrenix.payments.features.enrollment.models.mapModel
import com.valrenix.payments.network.api.EnrollmentApi
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

internal class CancelEnrollmentUseCaseImpl(
    private val enrollmentApi: EnrollmentApi
) : BaseUseCase(),
    CancelEnrollmentUseCase {

    override fun invoke(customerSession: String): Single<ObjectNotifier<Enrollment>> {
        // A BehaviorSubject keeps the last value, so a subscriber to the returned Single still
        // gets the result even if the API call finished first.
        val responseSubject: BehaviorSubject<ObjectNotifier<Enrollment>> = BehaviorSubject.create()

        // The subscription is held in the base class's disposables, not by the caller of the
        // returned Single.
        disposables.add(
            enrollmentApi.cancelEnrollment(
                customerSession = customerSession
            ).map { enrollmentDTO ->
                enrollmentDTO.mapModel()
            }.subscribe(
                { enrollment ->
                    responseSubject.onNext(ObjectNotifier(enrollment))
                }, { error ->
                    responseSubject.onNext(ObjectNotifier(error = error))
                }
            )
        )

        // Only the first emitted notifier is taken.
        return responseSubject.firstOrError()
    }
}
