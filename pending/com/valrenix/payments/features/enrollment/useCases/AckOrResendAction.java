/*
 * Gives two enrollment use cases one RxJava Action class for their completion callbacks. Case 0
 * calls the ack helper; every other value calls the resend helper.
 */
package com.valrenix.payments.features.enrollment.useCases;

import io.reactivex.functions.Action;

// Runs the completion handler selected by caseId.
public final class AckOrResendAction implements Action {

    /**
     * This is the only state, so one instance can be reused across subscriptions.
     */
    public final int caseId;

    public AckOrResendAction(int i) {
        this.caseId = i;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.caseId) {
            case 0:
                EnrollmentAckUseCase.doNothing();
                return;
            default:
                EnrollmentResendOtpUseCase.ignoreCompletion();
                return;
        }
    }
}
