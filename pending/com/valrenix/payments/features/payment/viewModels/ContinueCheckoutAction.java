/*
 * Packs two ContinueCheckoutViewModel steps into one Rx Action class; each instance keeps a view
 * model and an index, and run calls the matching static helper with that view model.
 */
package com.valrenix.payments.features.payment.viewModels;

import io.reactivex.functions.Action;

// Runs the ContinueCheckoutViewModel action selected by index.
public final class ContinueCheckoutAction implements Action {

    public final int index;
    public final ContinueCheckoutViewModel viewModel;

    public ContinueCheckoutAction(ContinueCheckoutViewModel continueCheckoutViewModel, int i) {
        this.index = i;
        this.viewModel = continueCheckoutViewModel;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        // Only index 0 is special; any other value, such as 1 or -1, runs
        // onActionCompleted$lambda$5.
        switch (this.index) {
            case 0:
                ContinueCheckoutViewModel.expirePaymentStartTask$lambda$18(this.viewModel);
                return;
            default:
                ContinueCheckoutViewModel.onActionCompleted$lambda$5(this.viewModel);
                return;
        }
    }
}
