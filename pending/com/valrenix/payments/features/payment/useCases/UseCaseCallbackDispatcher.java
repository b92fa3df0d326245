/*
 * One Rx Consumer class stands in for many use case callbacks. Each instance is fixed at
 * construction to one index and one UnaryFunction. Every value it receives is handed, together
 * with that function, to the static helper that the index picks. The index-to-helper table in
 * accept is the only link between the code that builds these instances and the helpers, so
 * renumbering a case silently reroutes callbacks.
 */
package com.valrenix.payments.features.payment.useCases;

import io.reactivex.functions.Consumer;

import util.functions.UnaryFunction;

// Forwards each Rx callback to the use case helper selected by index.
public final class UseCaseCallbackDispatcher implements Consumer {

    /**
     * Fixed per instance and chooses the helper; any value outside 0 to 12, negatives included,
     * reaches the default branch.
     */
    public final int index;
    public final UnaryFunction callback;

    public UseCaseCallbackDispatcher(int index, UnaryFunction callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                GetEnrollmentMethodsUseCaseImpl.invoke$lambda$0(this.callback, obj);
                return;
            case 1:
                GetPaymentInformationUseCaseImpl.invoke$lambda$0(this.callback, obj);
                return;
            case 2:
                GetPaymentInformationUseCaseImpl.invoke$lambda$1(this.callback, obj);
                return;
            case 3:
                GetPaymentMethodsUseCaseImpl.invoke$lambda$0(this.callback, obj);
                return;
            case 4:
                GetPaymentMethodsUseCaseImpl.invoke$lambda$1(this.callback, obj);
                return;
            case 5:
                GetPaymentMethodsUseCaseImpl.invoke$lambda$2(this.callback, obj);
                return;
            case 6:
                GetPaymentStateUseCase.invoke$lambda$0(this.callback, obj);
                return;
            case 7:
                GetPaymentStateUseCase.invoke$lambda$1(this.callback, obj);
                return;
            case 8:
                // Index 8 reaches lambda$2 and index 9 reaches lambda$1, so the indices do not
                // follow the helpers' numbering; look the mapping up in this table rather than
                // inferring it.
                GetPseBanksUseCaseImpl.invoke$lambda$2(this.callback, obj);
                return;
            case 9:
                GetPseBanksUseCaseImpl.invoke$lambda$1(this.callback, obj);
                return;
            case 10:
                StartPaymentUseCase.invoke$lambda$0(this.callback, obj);
                return;
            case 11:
                StartPaymentUseCase.invoke$lambda$1(this.callback, obj);
                return;
            case 12:
                StartPaymentUseCase.invoke$lambda$2(this.callback, obj);
                return;
            default:
                StartPaymentUseCase.invoke$lambda$3(this.callback, obj);
                return;
        }
    }
}
