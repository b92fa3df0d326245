/*
 * Fire-and-forget acknowledgment for a customer session with a resend flag; both result and error
 * are ignored.
 */
package com.valrenix.payments.features.enrollment.useCases

import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.network.api.EnrollmentApi

internal class EnrollmentAckUseCase(
    private val enrollmentApi: EnrollmentApi
) : BaseUseCase() {

    operator fun invoke(customerSession: String, resend: Boolean) {
        disposables.add(enrollmentApi.ack(customerSession, resend).subscribe({ }, { }))
    }

}
