/*
 * Declares a single-operation contract: given a terminal enrollment id, return a Single that emits
 * the resulting Enrollment wrapped in an ObjectNotifier.
 */
package com.valrenix.payments.features.enrollment.useCases;

import com.valrenix.payments.base.usesCases.ObjectNotifier;
import com.valrenix.payments.features.enrollment.models.Enrollment;

import metadata.DataClassAnnotation;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public interface CancelEnrollmentUseCase {
    @NotNull
    Single<ObjectNotifier<Enrollment>> invoke(@NotNull String terminalEnrollmentId);
}
