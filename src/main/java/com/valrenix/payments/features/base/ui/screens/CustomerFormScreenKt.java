/*
 * Country, document-type and phone-prefix codes used by the customer form for Brazil and Colombia,
 * Argentina's phone prefix, and two string length values.
 */
package com.valrenix.payments.features.base.ui.screens;

public final class CustomerFormScreenKt {
  public static final String AR_PHONE_COUNTRY_CODE = "+54";

  public static final String BR_COUNTRY_CODE = "BR";

  public static final String BR_DOC_TYPE_CODE = "CPF";

  public static final String BR_PHONE_COUNTRY_CODE = "+55";

  public static final String CO_COUNTRY_CODE = "CO";

  public static final String CO_DOC_TYPE_CODE = "CC";

  public static final String CO_NIT_TYPE_CODE = "NIT";

  public static final String CO_PASSPORT_TYPE_CODE = "PAS";

  public static final String CO_PHONE_COUNTRY_CODE = "+57";

  private static final String KOIN_URL = "https://www.solbetix.com.br/politica-de-privacidade/";

  /**
   * STRING_LENGTH_FILTER is 50, while phone and document strings use the shorter value of 20.
   */
  public static final int STRING_LENGTH_FILTER = 50;

  public static final int STRING_LENGTH_PHONE_AND_DOCUMENT = 20;
}
