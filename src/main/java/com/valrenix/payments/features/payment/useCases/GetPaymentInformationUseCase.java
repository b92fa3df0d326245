/*
 * Declares how one payment method's information is fetched: a Single of
 * ObjectNotifier<PaymentMethodModel>, keyed by a required method type and country code, with
 * optional additional data.
 */
package com.valrenix.payments.features.payment.useCases;

import com.valrenix.payments.base.usesCases.ObjectNotifier;
import com.valrenix.payments.features.payment.models.PaymentMethodModel;

import markers.DataClassAnnotation;

import io.reactivex.Single;

import nullness.MaybeNull;
import nullness.NeverNull;

@DataClassAnnotation
public interface GetPaymentInformationUseCase {
    /**
     * Gets payment information.
     *
     */
    @NeverNull
    Single<ObjectNotifier<PaymentMethodModel>> invoke(@NeverNull String paymentMethodType, @NeverNull String countryCode, @MaybeNull String additionalData);
}
