/*
 * Gravity values a container can apply when placing its children.
 */
package com.valrenix.components.models.container;

import meta.DataClassAnnotation;

@DataClassAnnotation
public enum ContainerGravity {
    center, left, right, center_vertical, center_horizontal, top, bottom
}
