/*
 * Two card kinds whose names equal StartCheckoutActivityKt's DEBIT and CREDIT strings.
 */
package com.valrenix.payments.features.payment;

import metadata.DataClassAnnotation;

@DataClassAnnotation
public enum CardType {
    DEBIT,
    CREDIT
}
