/*
 * Implements k0_2 so that each value passed to a is forwarded, together with a UnaryFunction, to a
 * browser info helper. One class therefore serves both CompleteFlowActivity and
 * StartCheckoutActivity.
 */
package com.valrenix.payments.features.payment.ui.activities;

import androidx.lifecycle.k0_2;

import util.functions.UnaryFunction;

// Forwards each observed value to the browser info handler selected by caseId.
public final class ActivityObserver implements k0_2 {

    public final int caseId;

    public final UnaryFunction function;

    public ActivityObserver(int i, UnaryFunction unaryFunction) {
        this.caseId = i;
        this.function = unaryFunction;
    }

    @Override // androidx.lifecycle.k0_2
    public final void a(Object obj) {
        int i = this.caseId;
        UnaryFunction unaryFunction = this.function;
        switch (i) {
            case 0:
                CompleteFlowActivity$getBrowserInfo$1.invokeCallback(unaryFunction, obj);
                break;
            // Any case but 0 reaches StartCheckoutActivity's browser info helper.
            default:
                StartCheckoutActivity$getBrowserInfo$1.dispatchBrowserInfo(unaryFunction, obj);
                break;
        }
    }
}
