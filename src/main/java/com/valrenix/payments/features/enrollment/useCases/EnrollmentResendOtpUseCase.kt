/*
 * Sends a new enrollment attempt for a customer session and reports nothing back.
 */
package com.valrenix.payments.features.enrollment.useCases

import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.network.api.EnrollmentApi

class EnrollmentResendOtpUseCase (private val enrollmentApi: EnrollmentApi) : BaseUseCase() {

    operator fun invoke(customerSession: String){
        // Both handlers are empty, so success and failure are ignored alike.
        disposables.add(
            enrollmentApi.sendEnrollmentAttempt(customerSession)
                .subscribe({}, {})
        )
    }
}
