/*
 * Optional workflow, form type and step names attached to an event.
 */
package com.valrenix.components.models.base

data class DynamicEventParams(
	val workflow: String? = null,
	val formType: String? = null,
	val currentStep: String? = null,
	val previousStep: String? = null,
)
