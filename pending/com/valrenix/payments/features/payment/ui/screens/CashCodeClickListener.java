/*
 * Sends a click to one of two static CashCodeScreen handlers, copy-code or close, chosen by the
 * kind set in the constructor.
 */
package com.valrenix.payments.features.payment.ui.screens;

import android.view.View;

public final class CashCodeClickListener implements View.OnClickListener {
    public final int kind;
    public final CashCodeScreen screen;

    public CashCodeClickListener(CashCodeScreen cashCodeScreen, int i) {
        this.kind = i;
        this.screen = cashCodeScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 selects the copy handler; every other kind closes the screen.
        switch (this.kind) {
            case 0:
                CashCodeScreen.onCopyCodeClick(this.screen, view);
                return;
            default:
                CashCodeScreen.onCloseClick(this.screen, view);
                return;
        }
    }
}
