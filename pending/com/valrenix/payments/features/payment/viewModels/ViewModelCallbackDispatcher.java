/*
 * Lets one Rx Consumer class carry callbacks for several payment view models. An instance binds an
 * index and a UnaryFunction once, and accept passes each emitted value, with that function, to the
 * static view model helper that the index selects. Creators and this switch must agree on the
 * numbering, because the index alone decides which screen's handler runs. Inserting or reordering
 * a case shifts every callback built with the later numbers.
 */
package com.valrenix.payments.features.payment.viewModels;

import io.reactivex.functions.Consumer;

import util.functions.UnaryFunction;

// Forwards each Rx callback to the view model helper selected by index.
public final class ViewModelCallbackDispatcher implements Consumer {

    /**
     * Set once and never changed, so an instance always routes to the same helper; only indices 0
     * to 28 are matched explicitly.
     */
    public final int index;
    /**
     * Passed unchanged as the first argument to whichever helper is chosen; this class never calls
     * it itself.
     */
    public final UnaryFunction callback;

    public ViewModelCallbackDispatcher(int index, UnaryFunction callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Cases are grouped by view model: 0 to 9 ContinueCheckoutViewModel, 10 and 11
        // DynamicApmFormViewModel, 12 and 13 DynamicCardFormViewModel, 14 to 16
        // DynamicPaymentMethodListViewModel, 17 and 18 Generate3dsUrlViewModel, 19 to 22
        // GenerateTokenViewModel, 23 and 24 PaymentCustomerFormViewModel, 25 to 27
        // PaymentMethodListViewModel, and 28 plus the default StartCheckoutViewModel.
        switch (this.index) {
            case 0:
                ContinueCheckoutViewModel.expirePayment$lambda$17(this.callback, obj);
                return;
            case 1:
                ContinueCheckoutViewModel.expirePaymentStartTask$lambda$20(this.callback, obj);
                return;
            case 2:
                // Indices 2, 3 and 4 all feed onActionCompleted helpers, and only the caller's
                // chosen index decides which of the three runs; for example, index 3 reaches
                // onActionCompleted$lambda$7.
                ContinueCheckoutViewModel.onActionCompleted$lambda$6(this.callback, obj);
                return;
            case 3:
                ContinueCheckoutViewModel.onActionCompleted$lambda$7(this.callback, obj);
                return;
            case 4:
                ContinueCheckoutViewModel.onActionCompleted$lambda$8(this.callback, obj);
                return;
            case 5:
                ContinueCheckoutViewModel.getPaymentHtml$lambda$12(this.callback, obj);
                return;
            case 6:
                ContinueCheckoutViewModel.getPaymentHtml$lambda$13(this.callback, obj);
                return;
            case 7:
                ContinueCheckoutViewModel.getPaymentHtml$lambda$14(this.callback, obj);
                return;
            case 8:
                ContinueCheckoutViewModel.getAdditionalPaymentInformation$lambda$15(this.callback, obj);
                return;
            case 9:
                ContinueCheckoutViewModel.getAdditionalPaymentInformation$lambda$16(this.callback, obj);
                return;
            case 10:
                DynamicApmFormViewModel.sendApmPaymentStart$lambda$26(this.callback, obj);
                return;
            case 11:
                DynamicApmFormViewModel.sendApmPaymentStart$lambda$27(this.callback, obj);
                return;
            case 12:
                DynamicCardFormViewModel.observeOnRenderCardFormAction$lambda$36$lambda$34(this.callback, obj);
                return;
            case 13:
                DynamicCardFormViewModel.setupFormAction$lambda$39$lambda$38(this.callback, obj);
                return;
            case 14:
                DynamicPaymentMethodListViewModel.sendPaymentStart$lambda$10$lambda$4(this.callback, obj);
                return;
            case 15:
                DynamicPaymentMethodListViewModel.sendPaymentStart$lambda$10$lambda$5(this.callback, obj);
                return;
            case 16:
                DynamicPaymentMethodListViewModel.sendPaymentStart$lambda$10$lambda$6(this.callback, obj);
                return;
            case 17:
                Generate3dsUrlViewModel.sendPaymentStart$lambda$21$lambda$13(this.callback, obj);
                return;
            case 18:
                Generate3dsUrlViewModel.sendPaymentStart$lambda$23$lambda$14(this.callback, obj);
                return;
            case 19:
                GenerateTokenViewModel.getThreeDSecureSetup$lambda$1(this.callback, obj);
                return;
            case 20:
                GenerateTokenViewModel.getThreeDSecureSetup$lambda$2(this.callback, obj);
                return;
            case 21:
                GenerateTokenViewModel.sendPaymentStart$lambda$9$lambda$4(this.callback, obj);
                return;
            case 22:
                GenerateTokenViewModel.sendPaymentStart$lambda$9$lambda$5(this.callback, obj);
                return;
            case 23:
                PaymentCustomerFormViewModel.showPaymentOptions$lambda$37$lambda$16(this.callback, obj);
                return;
            case 24:
                PaymentCustomerFormViewModel.showPaymentOptions$lambda$39$lambda$17(this.callback, obj);
                return;
            case 25:
                PaymentMethodListViewModel.getPaymentMethods$lambda$6(this.callback, obj);
                return;
            case 26:
                PaymentMethodListViewModel.getPaymentMethods$lambda$7(this.callback, obj);
                return;
            case 27:
                PaymentMethodListViewModel.getPaymentMethods$lambda$8(this.callback, obj);
                return;
            case 28:
                StartCheckoutViewModel.initializeSdk$lambda$1$lambda$0(this.callback, obj);
                return;
            // Every index not matched above, such as 29, 100 or -1, lands here, so an out-of-range
            // index runs sendPaymentStartTask$lambda$25$lambda$20 instead of failing.
            default:
                StartCheckoutViewModel.sendPaymentStartTask$lambda$25$lambda$20(this.callback, obj);
                return;
        }
    }
}
