/*
 * Category codes for payment methods, held as exact uppercase strings.
 */
package com.valrenix.payments.network.services.payments.models;

import meta.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class PaymentMethodsDTOKt {

    @NotNull
    public static final String CATEGORY_PAYMENT_CARD = "CARD";

    @NotNull
    public static final String CATEGORY_PAYMENT_WALLET = "WALLET";

    /**
     * BNPL is spelled out as BUY_NOW_PAY_LATER; as compile-time constants these are inlined into
     * callers, which need recompiling if a value changes.
     */
    @NotNull
    public static final String CATEGORY_PAYMENT_BNPL = "BUY_NOW_PAY_LATER";

    @NotNull
    public static final String CATEGORY_PAYMENT_TICKET = "TICKET";

    @NotNull
    public static final String CATEGORY_PAYMENT_PAYMENT_LINK = "PAYMENT_LINK";
}
