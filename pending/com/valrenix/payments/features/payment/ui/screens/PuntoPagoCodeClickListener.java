/*
 * Routes a click on the PuntoPago code screen to a static copy handler on PuntoPagoCodeScreen,
 * chosen by the kind fixed at construction. The stored payment action code and screen go to the
 * handler with the clicked view.
 */
package com.valrenix.payments.features.payment.ui.screens;

import android.view.View;

import com.valrenix.payments.features.payment.models.PaymentActionCode;

public final class PuntoPagoCodeClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentActionCode code;
    public final PuntoPagoCodeScreen screen;

    public PuntoPagoCodeClickListener(PaymentActionCode paymentActionCode, PuntoPagoCodeScreen puntoPagoCodeScreen, int i) {
        this.kind = i;
        this.code = paymentActionCode;
        this.screen = puntoPagoCodeScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 copies the code; any other value copies the reference.
        switch (this.kind) {
            case 0:
                PuntoPagoCodeScreen.onCodeCopyClick(this.code, this.screen, view);
                return;
            default:
                PuntoPagoCodeScreen.onReferenceCopyClick(this.code, this.screen, view);
                return;
        }
    }
}
