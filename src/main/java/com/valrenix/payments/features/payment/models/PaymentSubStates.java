/*
 * Payment sub-states kept separate from PaymentStates, with their own NONE constant.
 */
package com.valrenix.payments.features.payment.models;

import metadata.DataClassAnnotation;

@DataClassAnnotation
public enum PaymentSubStates {
    WAITING_ADDITIONAL_STEP,
    DELAYED_PROVIDER_RESPONSE,
    WAITING_FOR_ENROLLMENT,
    AUTHORIZED,
    NONE
}
