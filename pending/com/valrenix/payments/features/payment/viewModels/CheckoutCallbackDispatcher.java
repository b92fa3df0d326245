/*
 * Routes Rx values for checkout flows through one Consumer class. Each instance fixes an index and
 * a UnaryFunction. accept forwards every emitted value, with that function, to the
 * StartCheckoutViewModel forward helper or the ThirdPartySessionViewModel helper that the index
 * names. Callers that build instances depend on this exact numbering.
 */
package com.valrenix.payments.features.payment.viewModels;

import io.reactivex.functions.Consumer;

import util.functions.UnaryFunction;

// Forwards each Rx callback to the checkout view model helper selected by index.
public final class CheckoutCallbackDispatcher implements Consumer {

    public final int index;
    public final UnaryFunction callback;

    public CheckoutCallbackDispatcher(int index, UnaryFunction callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Helpers come in groups of a plain forwarder plus OnSuccess and OnError variants, but the
        // order inside a group varies: index 0 is forwardGetThreeDSecureSetupOnSuccess while index
        // 3 is forwardCreatePayments, so an index cannot be worked out from its position in a
        // group.
        switch (this.index) {
            case 0:
                StartCheckoutViewModel.forwardGetThreeDSecureSetupOnSuccess(this.callback, obj);
                return;
            case 1:
                StartCheckoutViewModel.forwardGetThreeDSecureSetup(this.callback, obj);
                return;
            case 2:
                StartCheckoutViewModel.forwardGetThreeDSecureSetupOnError(this.callback, obj);
                return;
            case 3:
                StartCheckoutViewModel.forwardCreatePayments(this.callback, obj);
                return;
            case 4:
                StartCheckoutViewModel.forwardCreatePaymentsOnSuccess(this.callback, obj);
                return;
            case 5:
                StartCheckoutViewModel.forwardCreatePaymentsOnError(this.callback, obj);
                return;
            case 6:
                StartCheckoutViewModel.forwardInvokeStartCheckoutOnSuccess(this.callback, obj);
                return;
            case 7:
                StartCheckoutViewModel.forwardInvokeStartCheckout(this.callback, obj);
                return;
            case 8:
                StartCheckoutViewModel.forwardInvokeStartCheckoutOnError(this.callback, obj);
                return;
            case 9:
                StartCheckoutViewModel.forwardValidatePaymentInformation(this.callback, obj);
                return;
            case 10:
                StartCheckoutViewModel.forwardValidatePaymentInformationOnSuccess(this.callback, obj);
                return;
            case 11:
                StartCheckoutViewModel.forwardValidatePaymentInformationOnError(this.callback, obj);
                return;
            case 12:
                StartCheckoutViewModel.forwardGetPseBanksListOnSuccess(this.callback, obj);
                return;
            case 13:
                StartCheckoutViewModel.forwardGetPseBanksList(this.callback, obj);
                return;
            case 14:
                StartCheckoutViewModel.forwardGetPseBanksListOnError(this.callback, obj);
                return;
            case 15:
                // The installments group has only two entries, 15 plain and 16 OnError, with no
                // OnSuccess forwarder, so ThirdPartySessionViewModel begins at 17.
                StartCheckoutViewModel.forwardGetInstallmentsInformationService(this.callback, obj);
                return;
            case 16:
                StartCheckoutViewModel.forwardGetInstallmentsInformationServiceOnError(this.callback, obj);
                return;
            case 17:
                ThirdPartySessionViewModel.getDeviceIdSession$lambda$1(this.callback, obj);
                return;
            // Any index other than 0 to 17, negatives included, reaches
            // getDeviceIdSession$lambda$0, so a wrong index runs a device-session callback rather
            // than throwing.
            default:
                ThirdPartySessionViewModel.getDeviceIdSession$lambda$0(this.callback, obj);
                return;
        }
    }
}
