/*
 * Wraps a ContinueCheckoutViewModel step as a plain Runnable, so it can go wherever a Runnable is
 * accepted; the stored index chooses the step, and the stored view model is its only argument.
 */
package com.valrenix.payments.features.payment.viewModels;

// Runs the ContinueCheckoutViewModel task selected by index.
public final class ContinueCheckoutTask implements Runnable {

    public final int index;
    public final ContinueCheckoutViewModel viewModel;

    public ContinueCheckoutTask(ContinueCheckoutViewModel continueCheckoutViewModel, int i) {
        this.index = i;
        this.viewModel = continueCheckoutViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Index 0 runs the validations helper, and every other value runs the socket listener
        // helper.
        switch (this.index) {
            case 0:
                ContinueCheckoutViewModel.startCheckoutValidationsTask$lambda$19(this.viewModel);
                return;
            default:
                ContinueCheckoutViewModel$socketMessageListenerAdapter$1.onActionCompleted$lambda$9$lambda$4$lambda$3(this.viewModel);
                return;
        }
    }
}
