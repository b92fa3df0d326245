/*
 * Card form steps, each carrying a fixed eventName string.
 */
package com.valrenix.payments.features.base.ui.screens;

public enum CardSteps {
  /**
   * EXPIRATION_DATE_AND_CODE spans two fields, so its eventName joins both names with " and ".
   */
  NUMBER("card_number"), NAME("name"), EXPIRATION_DATE_AND_CODE("expiration_date and security_code"), ADDITIONAL_INFO("additional_info");

  private final String eventName;

  CardSteps(String eventName) {
    this.eventName = eventName;
  }

  public final String getEventName() {
    return this.eventName;
  }
}
