/*
 * Holds two private provider-name strings, which only code inside this class can read.
 */
package com.valrenix.payments.features.payment.ui.screens;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class CashCodeScreenKt {
    @NotNull
    private static final String PROVIDER_ARCUS = "ARCUS";
    @NotNull
    private static final String PROVIDER_PAYMENTEZ = "PAYMENTEZ";
}
