/*
 * The two directions, vertical or horizontal, in which a grid can lay out.
 */
package com.valrenix.components.models.gridView;

import meta.DataClassAnnotation;

@DataClassAnnotation
public enum GridOrientation {
    vertical,
    horizontal
}
