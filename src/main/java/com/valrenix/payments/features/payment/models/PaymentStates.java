/*
 * Top-level payment states; NONE is a value of its own, distinct from null.
 */
package com.valrenix.payments.features.payment.models;

import metadata.DataClassAnnotation;

@DataClassAnnotation
public enum PaymentStates {
    SUCCEEDED,
    PENDING_AUTHORIZED,
    PENDING,
    CANCELED,
    EXPIRED,
    ERROR,
    INTERNAL_ERROR,
    NONE
}
