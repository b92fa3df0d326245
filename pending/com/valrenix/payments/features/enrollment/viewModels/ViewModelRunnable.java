/*
 * Turns an EnrollmentViewModel and a case number into a plain Runnable. This lets the view model
 * schedule either of two state-refresh paths without needing a separate class for each.
 */
package com.valrenix.payments.features.enrollment.viewModels;

// Runs the view model task selected by caseId.
public final class ViewModelRunnable implements Runnable {

    public final int caseId;

    public final EnrollmentViewModel viewModel;

    public ViewModelRunnable(EnrollmentViewModel enrollmentViewModel, int i) {
        this.caseId = i;
        this.viewModel = enrollmentViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.caseId;
        EnrollmentViewModel enrollmentViewModel = this.viewModel;
        switch (i) {
            case 0:
                EnrollmentViewModel.forwardRefreshState(enrollmentViewModel);
                break;
            default:
                // Every case other than 0 goes to the retry refresh on the socket listener adapter
                // class, passing the same view model.
                EnrollmentViewModel$socketMessageListenerAdapter$1.refreshStateOnRetry(enrollmentViewModel);
                break;
        }
    }
}
