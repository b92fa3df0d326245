/*
 * Lists the four sides used to position a radio group's selection.
 */
package com.valrenix.components.models.radioGroup;

import meta.DataClassAnnotation;

@DataClassAnnotation
public enum SelectionPosition {
    left, top, right, bottom
}
