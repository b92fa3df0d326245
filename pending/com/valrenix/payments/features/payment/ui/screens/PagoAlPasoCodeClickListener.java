/*
 * Routes a click on the PagoAlPaso code screen to a static copy handler on PagoAlPasoCodeScreen,
 * chosen by the kind fixed at construction. The stored payment action code and screen go to the
 * handler with the clicked view.
 */
package com.valrenix.payments.features.payment.ui.screens;

import android.view.View;

import com.valrenix.payments.features.payment.models.PaymentActionCode;

public final class PagoAlPasoCodeClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentActionCode code;
    public final PagoAlPasoCodeScreen screen;

    public PagoAlPasoCodeClickListener(PaymentActionCode paymentActionCode, PagoAlPasoCodeScreen pagoAlPasoCodeScreen, int i) {
        this.kind = i;
        this.code = paymentActionCode;
        this.screen = pagoAlPasoCodeScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 copies the code; every nonzero kind, not just 1, copies the reference.
        switch (this.kind) {
            case 0:
                PagoAlPasoCodeScreen.onCopyCodeClick(this.code, this.screen, view);
                return;
            default:
                PagoAlPasoCodeScreen.onCopyReferenceClick(this.code, this.screen, view);
                return;
        }
    }
}
