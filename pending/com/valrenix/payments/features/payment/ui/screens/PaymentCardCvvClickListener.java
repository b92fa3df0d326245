/*
 * Dispatches a click on the card CVV screen to a static close or submit handler on
 * PaymentCardCvvScreen, picked by the kind given at construction.
 */
package com.valrenix.payments.features.payment.ui.screens;

import android.view.View;

public final class PaymentCardCvvClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentCardCvvScreen screen;

    public PaymentCardCvvClickListener(PaymentCardCvvScreen paymentCardCvvScreen, int i) {
        this.kind = i;
        this.screen = paymentCardCvvScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 closes; any nonzero kind submits, so an unexpected value submits rather than
        // doing nothing.
        switch (this.kind) {
            case 0:
                PaymentCardCvvScreen.handleCloseClick(this.screen, view);
                return;
            default:
                PaymentCardCvvScreen.handleSubmitClick(this.screen, view);
                return;
        }
    }
}
