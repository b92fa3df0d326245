/*
 * Dispatches a click on the installment screen to a static close or complete handler on
 * PaymentCardInstallmentScreen, picked by the kind given at construction.
 */
package com.valrenix.payments.features.payment.ui.screens;

import android.view.View;

public final class PaymentCardInstallmentClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentCardInstallmentScreen screen;

    public PaymentCardInstallmentClickListener(PaymentCardInstallmentScreen paymentCardInstallmentScreen, int i) {
        this.kind = i;
        this.screen = paymentCardInstallmentScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 closes; any other kind completes, so callers must pass 0 for the close button and
        // a nonzero kind for the complete button.
        switch (this.kind) {
            case 0:
                PaymentCardInstallmentScreen.onCloseButtonClick(this.screen, view);
                return;
            default:
                PaymentCardInstallmentScreen.onCompleteButtonClick(this.screen, view);
                return;
        }
    }
}
