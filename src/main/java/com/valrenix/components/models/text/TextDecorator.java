/*
 * Text styling choices, from none to underline, italic, regular and bold.
 */
package com.valrenix.components.models.text;

import meta.DataClassAnnotation;

@DataClassAnnotation
public enum TextDecorator {
    none, underline, italic, regular, bold
}
