/*
 * Layouts a card form can use: one step, multi-step or step-by-step.
 */
package com.valrenix.payments.features.base.ui.screens;

public enum CardFormType {
  ONE_STEP, MULTI_STEP, STEP_BY_STEP
}
