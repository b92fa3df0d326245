/*
 * Validates a customer session's enrollment through the enrollment API and returns the mapped
 * Enrollment, or the error, as a one-shot result.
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

class EnrollmentStateUseCase (private val enrollmentApi: EnrollmentApi) : BaseUseCase() {

    operator fun invoke(customerSession: String): Single<ObjectNotifier<Enrollment>> {
        // Replays its latest value, so the result is kept even if the call completes before the
        // caller subscribes.
        val enrollmentState = BehaviorSubject.create<ObjectNotifier<Enrollment>>()
        disposables.add(
            enrollmentApi.validate(customerSession)
                .map(EnrollmentPaymentMethodResponse::mapModel)
                .subscribe({
                    enrollmentState.onNext(ObjectNotifier(it))
                }, { error ->
                    enrollmentState.onNext(ObjectNotifier(null, error))
                }))
        // The call is already running; failures come as notifiers, not as Single errors.
        return enrollmentState.firstOrError()
    }
}
