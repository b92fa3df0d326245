/*
 * Gives the checkout activities one RxJava Consumer class for all their subscriptions. Each
 * instance stores a UnaryFunction and a case number. On every emission, accept hands the function
 * and the value to the static helper on CompleteFlowActivity, ContinueCheckoutActivity or
 * StartCheckoutActivity that the number selects. Nothing else ties a call site to its helper, so
 * the number used when building an instance must match this switch.
 */
package com.valrenix.payments.features.payment.ui.activities;

import io.reactivex.functions.Consumer;

import util.functions.UnaryFunction;

// Forwards each emitted value to the activity handler selected by caseId.
public final class ActivityConsumer implements Consumer {

    public final int caseId;

    public final UnaryFunction function;

    public ActivityConsumer(int i, UnaryFunction unaryFunction) {
        this.caseId = i;
        this.function = unaryFunction;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.caseId;
        UnaryFunction unaryFunction = this.function;
        switch (i) {
            // Cases 0 to 4 go to CompleteFlowActivity, case 5 to ContinueCheckoutActivity, and
            // case 6 onward to StartCheckoutActivity.
            case 0:
                CompleteFlowActivity.dispatchLaunchThreeDSecureCallback(unaryFunction, obj);
                break;
            case 1:
                CompleteFlowActivity.dispatchSubscribeCallbackTwo(unaryFunction, obj);
                break;
            case 2:
                CompleteFlowActivity.dispatchSubscribeCallbackThree(unaryFunction, obj);
                break;
            case 3:
                CompleteFlowActivity.dispatchSubscribeCallbackFour(unaryFunction, obj);
                break;
            case 4:
                CompleteFlowActivity.dispatchSubscribeCallbackFive(unaryFunction, obj);
                break;
            case 5:
                ContinueCheckoutActivity.invokeSubscriber(unaryFunction, obj);
                break;
            case 6:
                StartCheckoutActivity.dispatchViewStateChange(unaryFunction, obj);
                break;
            case 7:
                StartCheckoutActivity.dispatchInstallmentStatus(unaryFunction, obj);
                break;
            case 8:
                StartCheckoutActivity.dispatchThreeDsChange(unaryFunction, obj);
                break;
            // Handles 9 and every other value, including negatives, routing them to the 3DS result
            // helper.
            default:
                StartCheckoutActivity.dispatchThreeDSecureResult(unaryFunction, obj);
                break;
        }
    }
}
