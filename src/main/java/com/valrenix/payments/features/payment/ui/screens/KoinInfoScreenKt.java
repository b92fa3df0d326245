/*
 * Holds three private status strings, named for waiting, review and delayed screen states, and one
 * public provider name that other classes can read.
 */
package com.valrenix.payments.features.payment.ui.screens;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class KoinInfoScreenKt {
    @NotNull
    private static final String SCREEN_STATUS_WAITING_OTP = "PENDING_PROVIDER_CONFIRMATION";
    @NotNull
    private static final String SCREEN_STATUS_REVIEW = "PENDING_REVIEW";
    @NotNull
    private static final String SCREEN_STATUS_DELAYED = "DELAYED_PROVIDER_RESPONSE";
    @NotNull
    public static final String PROVIDER_KOIN = "KOIN";
}
