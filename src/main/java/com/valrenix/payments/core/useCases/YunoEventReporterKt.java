/*
 * String constants used when reporting events: close reasons, the first form step, one-step and
 * step-by-step form types, and labels for the full, lite and seamless SDK variants.
 */
package com.valrenix.payments.core.useCases;

public final class YunoEventReporterKt {
  public static final String CLOSE_REASON_BACK_BUTTON = "close_button";

  public static final String CLOSE_REASON_BUTTON = "close_button";

  public static final String FORM_STEP_ONE = "step_one";

  public static final String ONE_STEP_FORM_TYPE = "one_step";

  public static final String SDK_FULL_TYPE = "SDK_FULL";

  public static final String SDK_LITE_TYPE = "SDK_LITE";

  public static final String SDK_SEAMLESS = "SDK_SEAMLESS";

  public static final String STEP_BY_STEP_FORM_TYPE = "step_by_step";
}
