/*
 * Holds environment key prefixes, a public log tag and the language-to-code mapping.
 */
package com.valrenix.payments.core;

import kotlin.NoWhenBranchMatchedException;

public final class YunoLibraryKt {
  private static final String DEV_PREFIX_KEY = "DEV_";

  public static final String LOG_TAG = "Acme Checkout";

  private static final String PROD_PREFIX_KEY = "PROD_";

  private static final String SANDBOX_PREFIX_KEY = "SANDBOX_";

  private static final String STAGE_PREFIX_KEY = "STAGING_";

  /**
   * Returns the lowercase code for a language; ENGLISH breaks out of the switch and reaches the
   * final return of "en". A null language throws NullPointerException when the switch reads it.
   */
  public static final String toCode(YunoLanguage language) {
    switch (language) {
      default:
        throw new NoWhenBranchMatchedException();
      case SPANISH:
        return "es";
      case PORTUGUESE:
        return "pt";
      case ENGLISH:
        break;
      case INDONESIAN:
        return "id";
      case MALAYSIAN:
        return "ms";
    }
    return "en";
  }
}
