/*
 * Holds the time_to_refresh setting key and its default of 10000.
 */
package com.valrenix.payments.core.repositories;

public final class RepositoriesKt {
  private static final long GLOBAL_DATA_TIME_TO_REFRESH_DEFAULT_VALUE = 10000L;

  private static final String GLOBAL_DATA_TIME_TO_REFRESH_KEY = "time_to_refresh";
}
