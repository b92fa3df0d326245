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
	open val key: String? = dto?.key

	// Dimension de la vista
	// Falls back to -1 when no source sets a width.
	open var width: Int = attributes?.width ?: globalProps?.width ?: dto?.width ?: -1

	// Height falls back to -2 instead.
	open var height: Int = attributes?.height ?: globalProps?.height ?: dto?.height ?: -2

	// Padding de la vista
	open var padding: SpaceModelView = attributes?.padding ?:
		globalProps?.padding?.toMap() ?:
		dto?.padding?.toMap() ?:
		spaceEmpty()

	// Margin de la vista
	open var margin: SpaceModelView = attributes?.margin ?:
		globalProps?.margin?.toMap() ?:
		dto?.margin?.toMap() ?:
		spaceEmpty()

	open val decorator: BoxDecorator? = null

	open val cornerRadius: CornerRadius = CornerRadius()

	// Stays null unless the DTO defines a click event; clickSubject is passed on to
	// toActionModel.
	open var clickEvent: ActionModel? = dto?.events?.click?.toActionModel(clickSubject)

	open val params: Map<String, *>? = null

	// Weight only comes from attributes, defaulting to 1.0.
	open val weight: Float = attributes?.weight ?: 1.0f
}
