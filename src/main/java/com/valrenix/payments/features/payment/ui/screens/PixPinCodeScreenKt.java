/*
 * Holds one public integer request code, one below the 991 in GooglePaySdkKt.
 */
package com.valrenix.payments.features.payment.ui.screens;

import metadata.DataClassAnnotation;

@DataClassAnnotation
public final class PixPinCodeScreenKt {
    public static final int LOAD_PAYMENT_DATA_REQUEST_CODE_PIX_GOOGLE = 990;
}
