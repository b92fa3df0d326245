/*
 * OTP defaults: six digits and an expiration value of 3000.
 */
package com.valrenix.payments.features.base.ui.screens;

public final class OtpScreenKt {
  public static final int OTP_DEFAULT_DIGITS = 6;

  public static final float OTP_DEFAULT_EXPIRATION_TIME = 3000.0F;
}
