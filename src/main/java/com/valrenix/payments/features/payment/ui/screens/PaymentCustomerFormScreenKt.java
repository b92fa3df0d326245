/*
 * Holds two public benefit-type strings, a fixed value and one for private benefits, for
 * comparison elsewhere.
 */
package com.valrenix.payments.features.payment.ui.screens;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class PaymentCustomerFormScreenKt {
    @NotNull
    public static final String BENEFIT_TYPE_JUNAEB = "JUNAEB";
    @NotNull
    public static final String BENEFIT_TYPE_PRIVATE = "PRIVATE";
}
