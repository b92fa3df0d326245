/*
 * Routes a click on the Alfamart code screen to one of two static handlers on AlfamartCodeScreen,
 * chosen by the kind fixed at construction. The payment action code and the screen are passed
 * through unchanged, with the clicked view.
 */
package com.valrenix.payments.features.payment.ui.screens;

import android.view.View;

import com.valrenix.payments.features.payment.models.PaymentActionCode;

public final class AlfamartCodeClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentActionCode code;
    public final AlfamartCodeScreen screen;

    public AlfamartCodeClickListener(PaymentActionCode paymentActionCode, AlfamartCodeScreen alfamartCodeScreen, int i) {
        this.kind = i;
        this.code = paymentActionCode;
        this.screen = alfamartCodeScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 copies the code; any other value, not just 1, copies the reference.
        switch (this.kind) {
            case 0:
                AlfamartCodeScreen.handleCopyCode(this.code, this.screen, view);
                return;
            default:
                AlfamartCodeScreen.handleCopyReference(this.code, this.screen, view);
                return;
        }
    }
}
