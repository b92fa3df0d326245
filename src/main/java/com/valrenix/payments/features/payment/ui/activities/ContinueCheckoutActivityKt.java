/*
 * Holds shared string constants for continue-checkout code: the BY_PROVIDER and BY_USER values and
 * a screen parameter key. Callers should use these fields instead of retyped literals.
 */
package com.valrenix.payments.features.payment.ui.activities;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class ContinueCheckoutActivityKt {

    @NotNull
    public static final String BY_PROVIDER = "BY_PROVIDER";
    @NotNull
    public static final String ACTIVITY_PARAM_SHOW_PAYMENTS_STATUS_SCREEN =
            "activity_param_show_payment_status_screen";
    @NotNull
    public static final String BY_USER = "BY_USER";
}
