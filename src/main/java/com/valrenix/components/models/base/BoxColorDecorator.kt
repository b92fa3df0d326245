/*
 * Color strings and border width for one state; colors default to #000000.
 */
package com.valrenix.components.models.base

data class BoxColorDecorator(
	val borderColor: String? = null,
	val backgroundColor: String? = "#000000",
	val color: String? = "#000000",
	val borderWidth: Int?
)
