/*
 * Dispatches a click on the card form screen to a static complete or close handler on
 * PaymentCardFormScreen, picked by the kind given at construction.
 */
package com.valrenix.payments.features.payment.ui.screens;

import android.view.View;

public final class PaymentCardFormClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentCardFormScreen screen;

    public PaymentCardFormClickListener(PaymentCardFormScreen paymentCardFormScreen, int i) {
        this.kind = i;
        this.screen = paymentCardFormScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Here 0 means complete and any other kind closes, the reverse of the CVV listener's
        // mapping.
        switch (this.kind) {
            case 0:
                PaymentCardFormScreen.onCompleteClick(this.screen, view);
                return;
            default:
                PaymentCardFormScreen.onCloseClick(this.screen, view);
                return;
        }
    }
}
