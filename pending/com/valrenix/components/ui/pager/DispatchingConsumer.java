/*
 * Wraps many RxJava Consumer callbacks in one class. Each instance pairs an integer selector with
 * a UnaryFunction, and accept passes every emitted value plus that function to a static forwarding
 * method on a UI view, use case, view model, activity or screen. The selector is fixed at
 * construction, so an instance always targets the same handler for its whole life. Instances share
 * nothing and accept keeps no state, so it can be called any number of times in any order.
 */
package com.valrenix.components.ui.pager;

import com.valrenix.components.ui.paymentMethod.PaymentMethodView;
import com.valrenix.components.ui.radioGroup.StateRadioGroupView;
import com.valrenix.components.ui.text.StateTextView;
import com.valrenix.components.ui.waiting.StateWaitingView;
import com.valrenix.payments.base.usesCases.DynamicGetRequestUseCase;
import com.valrenix.payments.base.usesCases.DynamicPostRequestUseCase;
import com.valrenix.payments.base.viewModels.dynamicSdk.DynamicRequestViewModel;
import com.valrenix.payments.core.useCases.GetCardInformationUseCaseImpl;
import com.valrenix.payments.core.useCases.GetInstallmentsInformationUseCaseImpl;
import com.valrenix.payments.core.useCases.GetThreeDSecureSetupUseCaseImpl;
import com.valrenix.payments.core.useCases.SendEventsUseCaseImpl;
import com.valrenix.payments.features.base.ui.activities.DynamicActivity;
import com.valrenix.payments.features.base.ui.screens.CardFormScreen;

import io.reactivex.functions.Consumer;

import util.functions.UnaryFunction;

/**
 * Shared consumer that routes each emitted value to the handler selected by {@code which}.
 */
public final class DispatchingConsumer implements Consumer {
    /**
     * Selectors 0 to 28 each map to their own handler. Any value outside that range, including
     * negatives, lands in the default case and goes to the card form installment change handler.
     */
    public final int which;
    /**
     * Passed unchanged as the first argument to whichever handler the selector picks; the consumer
     * neither calls it itself nor checks it for null.
     */
    public final UnaryFunction callback;

    public DispatchingConsumer(int i, UnaryFunction unaryFunction) {
        this.which = i;
        this.callback = unaryFunction;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        UnaryFunction unaryFunction = this.callback;
        // Each case returns right after its call, so exactly one handler runs per emitted value.
        // Cases are grouped by target: for example, 0 to 3 go to the page controller's onResume
        // callbacks, 9 to 12 go to the dynamic GET and POST request use cases, and 13 to 19 go to
        // the dynamic request view model.
        switch (this.which) {
            case 0:
                PageControllerView.dispatchOnResumeCallback1(unaryFunction, obj);
                return;
            case 1:
                PageControllerView.dispatchOnResumeCallback2(unaryFunction, obj);
                return;
            case 2:
                PageControllerView.dispatchOnResumeCallback4(unaryFunction, obj);
                return;
            case 3:
                PageControllerView.dispatchOnResumeCallback5(unaryFunction, obj);
                return;
            case 4:
                PaymentMethodView.dispatchSelectedPaymentCallback(unaryFunction, obj);
                return;
            case 5:
                StateRadioGroupView.invokeConsumer(unaryFunction, obj);
                return;
            case 6:
                StateTextView.forwardNext(unaryFunction, obj);
                return;
            case 7:
                StateTextView.forwardError(unaryFunction, obj);
                return;
            case 8:
                StateWaitingView.dispatchVisibility(unaryFunction, obj);
                return;
            case 9:
                DynamicGetRequestUseCase.callInvokeLambda0(unaryFunction, obj);
                return;
            case 10:
                DynamicGetRequestUseCase.callInvokeLambda1(unaryFunction, obj);
                return;
            case 11:
                DynamicPostRequestUseCase.callInvokeLambda0(unaryFunction, obj);
                return;
            case 12:
                DynamicPostRequestUseCase.callInvokeLambda1(unaryFunction, obj);
                return;
            case 13:
                DynamicRequestViewModel.forwardPostSuccess(unaryFunction, obj);
                return;
            case 14:
                DynamicRequestViewModel.forwardPostSubscribe(unaryFunction, obj);
                return;
            case 15:
                DynamicRequestViewModel.forwardPostLoading(unaryFunction, obj);
                return;
            case 16:
                DynamicRequestViewModel.forwardPostErrorHandler(unaryFunction, obj);
                return;
            case 17:
                DynamicRequestViewModel.forwardGetLoading(unaryFunction, obj);
                return;
            case 18:
                DynamicRequestViewModel.forwardGetSubscribe(unaryFunction, obj);
                return;
            case 19:
                DynamicRequestViewModel.forwardGetSuccess(unaryFunction, obj);
                return;
            case 20:
                GetCardInformationUseCaseImpl.forwardSuccess(unaryFunction, obj);
                return;
            case 21:
                GetCardInformationUseCaseImpl.forwardError(unaryFunction, obj);
                return;
            case 22:
                GetInstallmentsInformationUseCaseImpl.forwardSuccess(unaryFunction, obj);
                return;
            case 23:
                GetInstallmentsInformationUseCaseImpl.forwardError(unaryFunction, obj);
                return;
            case 24:
                GetThreeDSecureSetupUseCaseImpl.forwardSuccess(unaryFunction, obj);
                return;
            case 25:
                GetThreeDSecureSetupUseCaseImpl.forwardError(unaryFunction, obj);
                return;
            case 26:
                SendEventsUseCaseImpl.forwardError(unaryFunction, obj);
                return;
            case 27:
                DynamicActivity.invokeSetUpCallback(unaryFunction, obj);
                return;
            case 28:
                CardFormScreen.forwardCardInfoChange(unaryFunction, obj);
                return;
            // Reached for selector 29 and for any unexpected value, so a new target needs its own
            // case placed before this one rather than reusing the default.
            default:
                CardFormScreen.forwardInstallmentChange(unaryFunction, obj);
                return;
        }
    }
}
