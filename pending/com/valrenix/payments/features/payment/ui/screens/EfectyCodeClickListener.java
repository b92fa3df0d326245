/*
 * Routes a click on the Efecty code screen to a static copy handler on EfectyCodeScreen, chosen by
 * the kind fixed at construction. The stored payment action code and screen go to the handler with
 * the clicked view.
 */
package com.valrenix.payments.features.payment.ui.screens;

import android.view.View;

import com.valrenix.payments.features.payment.models.PaymentActionCode;

public final class EfectyCodeClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentActionCode code;
    public final EfectyCodeScreen screen;

    public EfectyCodeClickListener(PaymentActionCode paymentActionCode, EfectyCodeScreen efectyCodeScreen, int i) {
        this.kind = i;
        this.code = paymentActionCode;
        this.screen = efectyCodeScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 copies the code; any other value copies the reference.
        switch (this.kind) {
            case 0:
                EfectyCodeScreen.onCopyCodeClick(this.code, this.screen, view);
                return;
            default:
                EfectyCodeScreen.onCopyReferenceClick(this.code, this.screen, view);
                return;
        }
    }
}
