/*
 * Per-corner radii as floats; every corner defaults to zero.
 */
package com.valrenix.components.models.base

data class CornerRadius(
	val topLeft: Float = 0F,
	val topRight: Float = 0F,
	val bottomLeft: Float = 0F,
	val bottomRight: Float = 0F
)
