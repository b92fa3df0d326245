package com.valrenix.components.models.base

/**
 * Model class used to represent spacing (margin or padding) in a layout.
 * It holds offsets for each side: left, top, right, and bottom.
 */
data class SpaceModelView(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
