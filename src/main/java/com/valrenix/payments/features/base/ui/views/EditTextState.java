/*
 * Three display states for an edit text: focused, in error, or normal.
 */
package com.valrenix.payments.features.base.ui.views;

import ee.p_2;

@p_2
public enum EditTextState {
    FOCUS,
    ERROR,
    NORMAL
}
