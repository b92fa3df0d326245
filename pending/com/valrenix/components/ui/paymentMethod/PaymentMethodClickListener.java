/*
 * Routes clicks on a payment method view to one of three static handlers on the owning view. The
 * handler is chosen by the selector given at construction and receives the owner and the clicked
 * view.
 */
package com.valrenix.components.ui.paymentMethod;

import android.view.View;

public final class PaymentMethodClickListener implements View.OnClickListener {
    public final int which;
    public final PaymentMethodView paymentMethodView;

    public PaymentMethodClickListener(PaymentMethodView paymentMethodView, int i) {
        this.which = i;
        this.paymentMethodView = paymentMethodView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        PaymentMethodView paymentMethodView = this.paymentMethodView;
        // 0 is the root click and 1 is the unselected-radio click; every other value falls to the
        // icon handler.
        switch (i) {
            case 0:
                PaymentMethodView.handleRootClick(paymentMethodView, view);
                return;
            case 1:
                PaymentMethodView.handleRadioUnselectedClick(paymentMethodView, view);
                return;
            default:
                PaymentMethodView.handleIconClick(paymentMethodView, view);
                return;
        }
    }
}
