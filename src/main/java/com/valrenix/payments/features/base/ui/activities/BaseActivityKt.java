/*
 * Private tag strings naming the develop, sandbox and staging environments.
 */
package com.valrenix.payments.features.base.ui.activities;

public final class BaseActivityKt {
  private static final String DEV_TAG = "DEVELOP";

  private static final String SBX_TAG = "SANDBOX";

  private static final String STG_TAG = "STAGING";
}
