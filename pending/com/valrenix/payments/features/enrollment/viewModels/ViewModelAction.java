/*
 * Wraps a view model and a case number into an RxJava Action. When run, the Action calls the
 * matching static completion handler on that view model's class.
 */
package com.valrenix.payments.features.enrollment.viewModels;

import androidx.lifecycle.f1_2;

import io.reactivex.functions.Action;

// Runs the view model completion handler selected by caseId.
public final class ViewModelAction implements Action {

    public final int caseId;

    /**
     * Held as the generic lifecycle type and cast on run. Case 0 needs an EnrollmentViewModel and
     * every other case needs a GetStatusEnrollmentViewModel; otherwise run throws
     * ClassCastException.
     */
    public final f1_2 viewModel;

    public ViewModelAction(f1_2 model, int i) {
        this.caseId = i;
        this.viewModel = model;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int i = this.caseId;
        f1_2 model = this.viewModel;
        switch (i) {
            case 0:
                EnrollmentViewModel.onActionCompleted((EnrollmentViewModel) model);
                break;
            default:
                GetStatusEnrollmentViewModel.onActionCompleted((GetStatusEnrollmentViewModel) model);
                break;
        }
    }
}
