/*
 * Holds public string constants for two payment categories, bank transfer and ticket, and one
 * provider name, for other code to compare against.
 */
package com.valrenix.payments.features.payment.ui.screens;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class ActionCodeScreenKt {
    @NotNull
    public static final String CATEGORY_BANK_TRANSFER = "BANK_TRANSFER";
    @NotNull
    public static final String XENDIT_PROVIDER = "XENDIT";
    @NotNull
    public static final String CATEGORY_TICKET = "TICKET";
}
