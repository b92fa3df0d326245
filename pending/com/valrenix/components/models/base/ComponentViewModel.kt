/*
 * Base view model that resolves a component's key, size, spacing, weight and click action once, at
 * construction. Each layout value is taken from the view attributes first, then the global style
 * props, then the DTO, and then a fallback.
 */
package com.valrenix.components.models.base

import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.mappers.ViewAttributes
import com.valrenix.components.mappers.toActionModel
import com.valrenix.components.mappers.toMap
import io.reactivex.subjects.BehaviorSubject

abstract class ComponentViewModel(
	dto: ViewDTO? = null,
	attributes: ViewAttributes? = null,
	globalProps: StylePropsDTO? = null,
	clickSubject: BehaviorSubject<ActionModel>? = null
) {
	val key: String?

	// Dimension de la vista
	var width: Int

	var height: Int

	// Padding de la vista
	var padding: SpaceModelView

	// Margin de la vista
	var margin: SpaceModelView

	var decorator: BoxDecorator? = null
		private set

	val cornerRadius: CornerRadius = CornerRadius()

	var clickEvent: ActionModel? = null

	var params: Map<String, *>? = null
		private set

	val weight: Float

	init {
		this.key = dto?.key

		// Falls back to -1 when no source sets a width.
		val widthValue = attributes?.width ?: globalProps?.width ?: dto?.width ?: -1
		this.width = widthValue

		// Height falls back to -2 instead.
		val heightValue = attributes?.height ?: globalProps?.height ?: dto?.height ?: -2
		this.height = heightValue

		this.margin = attributes?.margin ?:
			globalProps?.margin?.toMap() ?:
			dto?.margin?.toMap() ?:
			spaceEmpty()

		this.padding = attributes?.padding ?:
			globalProps?.padding?.toMap() ?:
			dto?.padding?.toMap() ?:
			spaceEmpty()

		// Weight only comes from attributes, defaulting to 1.0.
		this.weight = attributes?.weight ?: 1.0f

		// Stays null unless the DTO defines a click event; clickSubject is passed on to
		// toActionModel.
		this.clickEvent = dto?.events?.click?.toActionModel(clickSubject)
	}
}
