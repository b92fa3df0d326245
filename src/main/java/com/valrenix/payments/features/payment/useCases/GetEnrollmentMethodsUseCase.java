package com.valrenix.payments.features.payment.useCases;

import com.valrenix.payments.base.usesCases.ObjectNotifier;
import com.valrenix.payments.features.enrollment.models.EnrollmentMethodModel;

import markers.DataClassAnnotation;

import io.reactivex.Single;

import java.util.List;

import nullness.NeverNull;

/**
 * A simple Use Case.
 *
 */
@DataClassAnnotation
public interface GetEnrollmentMethodsUseCase {

    /**
     * Gets enrollment methods.
     *
     */
    @NeverNull
    Single<ObjectNotifier<List<EnrollmentMethodModel>>> invoke(@NeverNull String customerId);

}
