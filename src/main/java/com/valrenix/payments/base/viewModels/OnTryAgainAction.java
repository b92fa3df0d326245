/*
 * Singleton start-checkout intent that carries no data; its private constructor makes INSTANCE the
 * only value, so it can be compared by identity.
 */
package com.valrenix.payments.base.viewModels;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class OnTryAgainAction implements StartCheckoutViewIntent {
    @NotNull
    public static final OnTryAgainAction INSTANCE = new OnTryAgainAction();

    private OnTryAgainAction() {
    }
}
