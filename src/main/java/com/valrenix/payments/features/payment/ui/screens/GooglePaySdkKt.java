/*
 * Holds one private parameter key and one public integer request code, which differs from the 990
 * in PixPinCodeScreenKt.
 */
package com.valrenix.payments.features.payment.ui.screens;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class GooglePaySdkKt {
    @NotNull
    private static final String PARAM_ID_GOOGLE = "MERCHANT_NAME";
    public static final int LOAD_PAYMENT_DATA_REQUEST_CODE_GOOGLE_PAY = 991;
}
