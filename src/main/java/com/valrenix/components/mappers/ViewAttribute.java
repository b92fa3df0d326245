/*
 * Holds the attribute key "disabled" as a constant; the private constructor leaves INSTANCE as the
 * only object.
 */
package com.valrenix.components.mappers;

import metadata.DataClassAnnotation;

import annotations.NeverNull;

@DataClassAnnotation
final class ViewAttribute {

    @NeverNull
    public static final String DISABLED = "disabled";

    @NeverNull
    public static final ViewAttribute INSTANCE = new ViewAttribute();

    private ViewAttribute() {
    }

}
