/*
 * Stateless singleton enrollment intent. The private constructor leaves INSTANCE as the only
 * object, so identity comparison works.
 */
package com.valrenix.payments.features.enrollment.viewModels;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class GetState implements EnrollmentViewIntent {

    @NotNull
    public static final GetState INSTANCE = new GetState();

    private GetState() {
    }
}
