/*
 * Singleton view state meaning nothing is in progress. It reports no error model and not loading,
 * and its private constructor makes INSTANCE the only object.
 */
package com.valrenix.payments.base.viewModels;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DataClassAnnotation
public final class Idle implements ViewState {
    @Nullable
    private static final ErrorModelView errorModel;
    private static final boolean isLoading;
    @NotNull
    public static final Idle INSTANCE;

    static {
        errorModel = null;
        isLoading = false;
        INSTANCE = new Idle();
    }

    private Idle() {
    }

    @Override // com.valrenix.payments.base.viewModels.ViewState
    @Nullable
    public ErrorModelView getErrorModel() {
        return errorModel;
    }

    @Override // com.valrenix.payments.base.viewModels.ViewState
    public boolean isLoading() {
        return isLoading;
    }
}
