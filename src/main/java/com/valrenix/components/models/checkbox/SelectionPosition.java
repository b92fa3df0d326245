/*
 * Lists the four sides used to position a checkbox's selection.
 */
package com.valrenix.components.models.checkbox;

import meta.DataClassAnnotation;

@DataClassAnnotation
public enum SelectionPosition {
    left, top, right, bottom
}
