/*
 * Layout directions for a container: vertical, horizontal or stacked children.
 */
package com.valrenix.components.models.container;

import meta.DataClassAnnotation;

@DataClassAnnotation
public enum ContainerOrientation {
    vertical, horizontal, stack
}
