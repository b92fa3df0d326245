package com.valrenix.payments.features.payment.useCases;

import com.valrenix.payments.base.usesCases.ObjectNotifier;
import com.valrenix.payments.features.payment.models.PaymentMethodModel;

import markers.DataClassAnnotation;

import io.reactivex.Single;

import java.util.List;

import nullness.NeverNull;

/**
 * A simple Use Case.
 *
 */
@DataClassAnnotation
public interface GetPaymentMethodsUseCase {

    /**
     * Gets payment methods.
     *
     */
    @NeverNull
    Single<ObjectNotifier<List<PaymentMethodModel>>> invoke(@NeverNull String countryCode);

}
