/*
 * Acts as one reusable RxJava Consumer for many subscriptions across enrollment view models,
 * payment screens, payment views and payment use cases. Each instance pairs a UnaryFunction with a
 * case number. On every emission, accept passes that function and the emitted value to one static
 * helper on the owning class. The case number is the only link between a subscription and its
 * helper, so renumbering or reordering the switch changes which helper every existing call site
 * reaches.
 */
package com.valrenix.payments.features.enrollment.viewModels;

import com.valrenix.payments.features.payment.ui.screens.DynamicApmFormScreen;
import com.valrenix.payments.features.payment.ui.screens.DynamicCardFormScreen;
import com.valrenix.payments.features.payment.ui.views.DynamicPaymentMethodListView;
import com.valrenix.payments.features.payment.ui.views.EnrollmentMethodsListView;
import com.valrenix.payments.features.payment.ui.views.PaymentMethodDeployedCardItem;
import com.valrenix.payments.features.payment.ui.views.PaymentMethodListView;
import com.valrenix.payments.features.payment.useCases.CreateOneTimeTokenUseCase;
import com.valrenix.payments.features.payment.useCases.CreatePaymentUseCaseImpl;
import com.valrenix.payments.features.payment.useCases.GetDynamicFormUseCaseImpl;
import com.valrenix.payments.features.payment.useCases.GetDynamicSdkPaymentMethodsUseCase;
import com.valrenix.payments.features.payment.useCases.GetEnrollmentMethodsUseCaseImpl;

import io.reactivex.functions.Consumer;

import util.functions.UnaryFunction;

// Forwards each emitted value to the handler selected by caseId.
public final class ViewModelConsumer implements Consumer {

    /**
     * Fixed at construction; it selects the helper for every later emission.
     */
    public final int caseId;

    /**
     * Passed unchanged to the chosen helper together with the value; this class never applies it
     * itself.
     */
    public final UnaryFunction function;

    public ViewModelConsumer(int i, UnaryFunction unaryFunction) {
        this.caseId = i;
        this.function = unaryFunction;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.caseId;
        UnaryFunction unaryFunction = this.function;
        switch (i) {
            // Cases 0 to 5 serve EnrollmentViewModel: the next-step error, the cancel result and
            // cancel error, and three get-state outcomes.
            case 0:
                EnrollmentViewModel.forwardGetNextStepError(unaryFunction, obj);
                break;
            case 1:
                EnrollmentViewModel.forwardCancelEnrollmentResult(unaryFunction, obj);
                break;
            case 2:
                EnrollmentViewModel.forwardCancelEnrollmentError(unaryFunction, obj);
                break;
            case 3:
                EnrollmentViewModel.forwardGetStateResult(unaryFunction, obj);
                break;
            case 4:
                EnrollmentViewModel.forwardGetStateSuccess(unaryFunction, obj);
                break;
            case 5:
                EnrollmentViewModel.forwardGetStateError(unaryFunction, obj);
                break;
            // Case 6 is the only route to GetStatusEnrollmentViewModel's completion callback.
            case 6:
                GetStatusEnrollmentViewModel.invokeCompletionCallback(unaryFunction, obj);
                break;
            // Cases 7 to 11 serve the dynamic APM and card form screens. The APM screen gets
            // loading, screen-change and action-complete callbacks; the card screen gets only the
            // last two.
            case 7:
                DynamicApmFormScreen.invokeLoadingCallback(unaryFunction, obj);
                break;
            case 8:
                DynamicApmFormScreen.invokeScreenChangeCallback(unaryFunction, obj);
                break;
            case 9:
                DynamicApmFormScreen.invokeActionCompleteCallback(unaryFunction, obj);
                break;
            case 10:
                DynamicCardFormScreen.onScreenChangeAccept(unaryFunction, obj);
                break;
            case 11:
                DynamicCardFormScreen.onActionCompleteAccept(unaryFunction, obj);
                break;
            // Cases 12 to 20 serve the list and card item views. For example, case 17 carries
            // installment changes and case 18 carries card info changes.
            case 12:
                DynamicPaymentMethodListView.forwardPaymentMethodChange(unaryFunction, obj);
                break;
            case 13:
                DynamicPaymentMethodListView.forwardLoadingChange(unaryFunction, obj);
                break;
            case 14:
                DynamicPaymentMethodListView.forwardSelectedPaymentMethod(unaryFunction, obj);
                break;
            case 15:
                EnrollmentMethodsListView.invokeMethodsHandler(unaryFunction, obj);
                break;
            case 16:
                EnrollmentMethodsListView.invokeLoadingHandler(unaryFunction, obj);
                break;
            case 17:
                PaymentMethodDeployedCardItem.onInstallmentChanged(unaryFunction, obj);
                break;
            case 18:
                PaymentMethodDeployedCardItem.onCardInfoChanged(unaryFunction, obj);
                break;
            case 19:
                PaymentMethodListView.forwardFirstEvent(unaryFunction, obj);
                break;
            case 20:
                PaymentMethodListView.forwardSecondEvent(unaryFunction, obj);
                break;
            // Cases 21 to 29 serve payment use cases, and success and error paths keep separate
            // numbers; for example, 24 is the dynamic form success and 25 its error.
            case 21:
                CreateOneTimeTokenUseCase.forwardToLambda0(unaryFunction, obj);
                break;
            case 22:
                CreateOneTimeTokenUseCase.forwardToLambda1(unaryFunction, obj);
                break;
            case 23:
                CreatePaymentUseCaseImpl.forwardToLambda1(unaryFunction, obj);
                break;
            case 24:
                GetDynamicFormUseCaseImpl.acceptSuccess(unaryFunction, obj);
                break;
            case 25:
                GetDynamicFormUseCaseImpl.acceptError(unaryFunction, obj);
                break;
            case 26:
                GetDynamicSdkPaymentMethodsUseCase.acceptSuccess(unaryFunction, obj);
                break;
            case 27:
                GetDynamicSdkPaymentMethodsUseCase.acceptError(unaryFunction, obj);
                break;
            case 28:
                GetEnrollmentMethodsUseCaseImpl.acceptError(unaryFunction, obj);
                break;
            // Handles 29 and also every other value, such as 30 or -1, sending each of them to
            // storeMethods.
            default:
                GetEnrollmentMethodsUseCaseImpl.storeMethods(unaryFunction, obj);
                break;
        }
    }
}
