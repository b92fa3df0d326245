/*
 * Names five tooltip orientations: TOP, BOTTOM, LEFT, RIGHT and DROPDOWN.
 */
package com.valrenix.components.extensions;

public enum ToolTipOrientation {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
    DROPDOWN
}
