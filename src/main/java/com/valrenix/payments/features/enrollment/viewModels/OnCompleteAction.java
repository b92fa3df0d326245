/*
 * Stateless singleton enrollment intent. The private constructor leaves INSTANCE as the sole
 * value, so it carries no data.
 */
package com.valrenix.payments.features.enrollment.viewModels;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class OnCompleteAction implements EnrollmentViewIntent {

    @NotNull
    public static final OnCompleteAction INSTANCE = new OnCompleteAction();

    private OnCompleteAction() {
    }
}
