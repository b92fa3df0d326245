/*
 * Card type strings. PAYMENT_CARD_TYPE holds CREDIT and pairs with PAYMENT_CARD_TYPE_DEBIT; both
 * match the CardType enum names.
 */
package com.valrenix.payments.features.payment.ui.activities;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class StartCheckoutActivityKt {

    @NotNull
    public static final String PAYMENT_CARD_TYPE_DEBIT = "DEBIT";
    @NotNull
    public static final String PAYMENT_CARD_TYPE = "CREDIT";
}
