/*
 * Supported languages, each mapped by toCode to a two-letter code.
 */
package com.valrenix.payments.core;

public enum YunoLanguage {
  SPANISH, ENGLISH, PORTUGUESE, INDONESIAN, MALAYSIAN
}
