/*
 * Lets one class stand in for many RxJava mapping functions. The index fixed at construction picks
 * which static mapper runs, and apply always hands that mapper the stored UnaryFunction together
 * with the item being mapped. Because the choice is made by a number rather than by type, the
 * index used when constructing an instance must match the mapper its stream expects.
 */
package com.valrenix.components.extensions;

import com.valrenix.components.models.base.ActionModel;
import com.valrenix.payments.core.useCases.GetInstallmentsInformationUseCaseImpl;
import com.valrenix.payments.features.enrollment.useCases.CancelEnrollmentUseCaseImpl;
import com.valrenix.payments.features.enrollment.useCases.EnrollmentCardUseCase;
import com.valrenix.payments.features.enrollment.useCases.EnrollmentExpireUseCaseImpl;
import com.valrenix.payments.features.enrollment.useCases.EnrollmentStateUseCase;
import com.valrenix.payments.features.payment.ui.screens.DynamicApmFormScreen;
import com.valrenix.payments.features.payment.useCases.GetPaymentInformationUseCaseImpl;

import io.reactivex.functions.Function;

import util.functions.UnaryFunction;

// Rx mapping function that forwards to one of several lambda bodies chosen by index.
public final class FunctionDispatcher implements Function {
    /**
     * Values 0 to 7 pick a specific mapper. Any other value, including negatives, falls through to
     * the payment information mapper.
     */
    public final int index;
    /**
     * Passed as the first argument to whichever mapper index selects; this class never calls it
     * directly.
     */
    public final UnaryFunction argument;

    public FunctionDispatcher(int index, UnaryFunction argument) {
        this.index = index;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object parameter) {
        // Example: new FunctionDispatcher(3, f).apply(x) returns
        // CancelEnrollmentUseCaseImpl.applyCancelMapper(f, x), while index 9 returns
        // applyPaymentInformationMapper(f, x).
        switch (index) {
            case 0:
                return MercadoPagoFraudKt.applyFraudMapper(argument, parameter);
            case 1:
                return ActionModel.applyActionMapper(argument, parameter);
            case 2:
                return GetInstallmentsInformationUseCaseImpl.applyInstallmentsMapper(argument, parameter);
            case 3:
                return CancelEnrollmentUseCaseImpl.applyCancelMapper(argument, parameter);
            case 4:
                return EnrollmentCardUseCase.applyEnrollmentCardMapper(argument, parameter);
            case 5:
                return EnrollmentExpireUseCaseImpl.applyExpireMapper(argument, parameter);
            case 6:
                return EnrollmentStateUseCase.applyStateMapper(argument, parameter);
            case 7:
                return DynamicApmFormScreen.applyFormMapper(argument, parameter);
            // Because default catches every unmatched index, an out-of-range index never raises an
            // error here; it silently runs this mapper.
            default:
                return GetPaymentInformationUseCaseImpl.applyPaymentInformationMapper(argument, parameter);
        }
    }
}
