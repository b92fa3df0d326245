/*
 * Pairs a required event name with optional DynamicEventParams.
 */
package com.valrenix.components.models.base

data class DynamicEventSettings(
	val eventName: String,
	val eventParams: DynamicEventParams?
)
