/*
 * Routes a button click to one of two static handlers on EnrollmentCardFormScreen. The case number
 * is fixed when the listener is built, so one listener class serves both the complete and the
 * close button.
 */
package com.valrenix.payments.features.enrollment.ui.screens;

import android.view.View;

// Dispatches a click to the screen handler selected by caseId.
public final class EnrollmentCardClickListener implements View.OnClickListener {

    /**
     * 0 selects the complete handler; every other value selects the close handler.
     */
    public final int caseId;

    public final EnrollmentCardFormScreen screen;

    public EnrollmentCardClickListener(EnrollmentCardFormScreen enrollmentCardFormScreen, int i) {
        this.caseId = i;
        this.screen = enrollmentCardFormScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        EnrollmentCardFormScreen enrollmentCardFormScreen = this.screen;
        // Any case other than 0, including negatives or 2, falls through to the close handler.
        switch (i) {
            case 0:
                EnrollmentCardFormScreen.onCompleteButtonClick(enrollmentCardFormScreen, view);
                break;
            default:
                EnrollmentCardFormScreen.onCloseButtonClick(enrollmentCardFormScreen, view);
                break;
        }
    }
}
