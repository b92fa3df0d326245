/*
 * Groups per-state color decorators; only active must be passed, and the other states default to
 * null.
 */
package com.valrenix.components.models.base

data class BoxDecorator(
	val active: BoxColorDecorator?,
	val focused: BoxColorDecorator? = null,
	val disabled: BoxColorDecorator? = null,
	val selected: BoxColorDecorator? = null,
	val error: BoxColorDecorator? = null,
	val pressed: BoxColorDecorator? = null
)
