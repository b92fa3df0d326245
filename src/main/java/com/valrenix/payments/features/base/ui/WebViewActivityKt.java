/*
 * Key names for a web view's title and starting URL.
 */
package com.valrenix.payments.features.base.ui;

public final class WebViewActivityKt {
  public static final String WEB_VIEW_TITLE = "title";

  public static final String WEB_VIEW_URL = "startUrl";
}
