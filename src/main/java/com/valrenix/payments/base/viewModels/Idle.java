/*
 * Singleton view state meaning nothing is in progress. It reports no error model and not loading,
 * and its private constructor makes INSTANCE the only object.
 */
package com.valrenix.payments.base.viewModels;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;
import app.annotations7.Nullable2;

@DataClassAnnotation
public final class Idle implements ViewState {
    @Nullable2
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
    @Nullable2
    public ErrorModelView getErrorModel() {
        return errorModel;
    }

    @Override // com.valrenix.payments.base.viewModels.ViewState
    public boolean isLoading() {
        return isLoading;
    }
}
