/*
 * Lists the payment method categories. Each constant's name() is the same text as the string
 * passed to its constructor.
 */
package com.valrenix.payments.features.payment.models;

import metadata.DataClassAnnotation;

@DataClassAnnotation
public enum PaymentCategory {
    BANK_TRANSFER("BANK_TRANSFER"),
    BUY_NOW_PAY_LATER("BUY_NOW_PAY_LATER"),
    WALLET("WALLET"),
    CARD("CARD"),
    TICKET("TICKET"),
    PAYMENT_LINK("PAYMENT_LINK");

    PaymentCategory(String str) {
    }
}
