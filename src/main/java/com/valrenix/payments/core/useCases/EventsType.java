/*
 * Names every event kind the SDK defines, grouped by prefix: payment method and its form, payment
 * instructions, OTP, payment status page, enrollment, security code, installments, and SDK
 * lifecycle and error events.
 */
package com.valrenix.payments.core.useCases;

public enum EventsType {
  /**
   * Constant names keep their mixed case, as in checkoutSdk_Abandoned beside checkoutSdk_returned;
   * ordinals follow declaration order, so inserting a constant shifts the ordinal of every later
   * one.
   */
  paymentMethod_selected, paymentMethod_confirmed, checkoutSdk_Abandoned, checkoutSdk_returned, checkoutSdk_completed, checkoutSdk_action, paymentMethodForm_viewed, paymentMethodForm_submitted, paymentMethodForm_closed, paymentMethodForm_termsClicked, paymentMethodForm_PrivacyPolicyClicked, paymentMethodForm_clickedNext, paymentMethodForm_clickedPrevious, paymentInstructionsForm_viewed, paymentInstructionsForm_codeCopied, paymentInstructionsForm_referenceCopied, paymentInstructionsForm_closed, otpForm_viewed, otpForm_closed, otpForm_submitted, paymentStatus_pageViewed, paymentStatus_clickedReturnToMerchant, paymentStatus_closed, enrollCheckoutSdk_Abandoned, enrollCheckoutSdk_returned, enrollCheckoutSdk_completed, enrollPaymentMethod_confirmed, enrollPaymentMethodForm_viewed, enrollPaymentMethodForm_submitted, enrollPaymentMethodForm_clickedNext, enrollPaymentMethodForm_clickedPrevious, enrollStatus_pageViewed, enrollStatus_clickedReturnToMerchant, enrollStatus_closed, securityCodeForm_viewed, securityCodeForm_closed, securityCodeForm_submitted, installmentsForm_viewed, installmentsForm_closed, installmentsForm_submitted, sdk_initialized, paymentMethodOtt_created, paymentStatus_checked, sdk_error
}
