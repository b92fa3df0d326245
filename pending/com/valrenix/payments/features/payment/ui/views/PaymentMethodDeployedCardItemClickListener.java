/*
 * Sends a click on a deployed card item to a static handler on PaymentMethodDeployedCardItem: kind
 * 0 focuses the card number, and any other kind selects the item.
 */
package com.valrenix.payments.features.payment.ui.views;

import android.view.View;

public final class PaymentMethodDeployedCardItemClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentMethodDeployedCardItem screen;

    /**
     * The kind is final, so one listener always performs the same action for its whole life.
     */
    public PaymentMethodDeployedCardItemClickListener(PaymentMethodDeployedCardItem paymentMethodDeployedCardItem, int i) {
        this.kind = i;
        this.screen = paymentMethodDeployedCardItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PaymentMethodDeployedCardItem.focusCardNumberOnClick(this.screen, view);
                return;
            default:
                PaymentMethodDeployedCardItem.selectOnClick(this.screen, view);
                return;
        }
    }
}
