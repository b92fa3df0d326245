/*
 * Horizontal alignment choices for text: left, right or center.
 */
package com.valrenix.components.models.text;

import meta.DataClassAnnotation;

@DataClassAnnotation
public enum TextAlign {
    left, right, center
}
