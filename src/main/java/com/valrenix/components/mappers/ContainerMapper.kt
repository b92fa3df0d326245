/*
 * Turns a container ViewDTO into one of three container view models. toContainerView looks up the
 * container's style, wraps everything in a ContainerAttributes and then chooses a builder:
 * state-bound visibility first, then non-stack orientation, else stack. The three builders resolve
 * sizes, spacing and decoration in the same way, and they differ in weight, orientation, how
 * visibility is expressed and which model class they return. Child components are built inside
 * getChildren, so they exist before their parent model is created.
 */
package com.valrenix.components.mappers

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.container.BaseContainerComponentViewModel
import com.valrenix.components.models.container.ContainerOrientation
import com.valrenix.components.models.container.StateContainerComponentViewModel
import com.valrenix.components.models.container.StatelessContainerComponentViewModel
import com.valrenix.components.models.container.StatelessContainerStackComponentViewModel
import io.reactivex.subjects.BehaviorSubject

private const val VERTICAL_PARAM = "vertical"
private const val HORIZONTAL_PARAM = "horizontal"
private const val STACK_PARAM = "stack"

/**
 * Builds a stack container. Orientation is fixed to stack and no weight is read, so any "weight"
 * attribute is ignored, and visibility is the fixed Boolean from getVisibility.
 */
private fun createContainerStack(dto: ViewDTO, attributes: ContainerAttributes): BaseContainerComponentViewModel {
    val key = dto.key
    // Size, margin and padding take the attribute value first, then the DTO field, then a default.
    // Width defaults to MATCH_PARENT and height to WRAP_CONTENT, so an unsized container fills its
    // parent's width and fits its content's height.
    val width = attributes.width ?: dto.width ?: MATCH_PARENT
    val height = attributes.height ?: dto.height ?: WRAP_CONTENT
    val margin = attributes.margin ?: dto.margin?.toMap() ?: spaceEmpty()
    val padding = attributes.padding ?: dto.padding?.toMap() ?: spaceEmpty()
    val decorator = attributes.getDecorator()
    val cornerRadius = attributes.getCornerRadius()
    val visibility = attributes.getVisibility()
    val space = attributes.getSpace()
    val orientation = ContainerOrientation.stack
    val scroll = attributes.getScroll()
    val children = attributes.getChildren()
    val gravity = attributes.getGravity()
    return StatelessContainerStackComponentViewModel(key, width, height, margin, padding, orientation, children, decorator, cornerRadius, gravity, space, scroll, null, visibility)
}

/**
 * Builds a linear container whose orientation comes from ContainerAttributes and whose visibility
 * is the fixed Boolean value.
 */
private fun createContainerView(dto: ViewDTO, attributes: ContainerAttributes): BaseContainerComponentViewModel {
    val key = dto.key
    val width = attributes.width ?: dto.width ?: MATCH_PARENT
    val height = attributes.height ?: dto.height ?: WRAP_CONTENT
    val margin = attributes.margin ?: dto.margin?.toMap() ?: spaceEmpty()
    val padding = attributes.padding ?: dto.padding?.toMap() ?: spaceEmpty()
    // Without a weight attribute the weight is 0f.
    val weight = attributes.weight ?: 0f
    val decorator = attributes.getDecorator()
    val cornerRadius = attributes.getCornerRadius()
    val visibility = attributes.getVisibility()
    val space = attributes.getSpace()
    val orientation = attributes.getOrientation()
    val scroll = attributes.getScroll()
    val children = attributes.getChildren()
    val gravity = attributes.getGravity()
    return StatelessContainerComponentViewModel(key, width, height, margin, padding, weight, orientation, children, decorator, cornerRadius, gravity, space, scroll, null, visibility)
}

/**
 * Builds a container whose visibility is a stream derived from the shared subject. toContainerView
 * calls this only when the visibility string has keys, so getStreamVisibility does not return null
 * here.
 */
private fun createContainerViewWithState(dto: ViewDTO, attributes: ContainerAttributes, subject: BehaviorSubject<Map<String, *>>): BaseContainerComponentViewModel {
    val key = dto.key
    val width = attributes.width ?: dto.width ?: MATCH_PARENT
    val height = attributes.height ?: dto.height ?: WRAP_CONTENT
    val margin = attributes.margin ?: dto.margin?.toMap() ?: spaceEmpty()
    val padding = attributes.padding ?: dto.padding?.toMap() ?: spaceEmpty()
    val weight = attributes.weight ?: 0f
    val decorator = attributes.getDecorator()
    val cornerRadius = attributes.getCornerRadius()
    val visibility = attributes.getStreamVisibility(subject)
    val space = attributes.getSpace()
    val orientation = attributes.getOrientation()
    val scroll = attributes.getScroll()
    val children = attributes.getChildren()
    val gravity = attributes.getGravity()
    return StateContainerComponentViewModel(key, width, height, margin, padding, weight, orientation, children, decorator, cornerRadius, gravity, space, scroll, visibility)
}

fun ViewDTO.toContainerView(
    parentState: BehaviorSubject<Map<String, *>>,
    styles: List<StyleRefDTO>? = null,
    orientation: ContainerOrientation? = null,
    actions: List<ActionModel>? = null
): BaseContainerComponentViewModel {
    // The first style whose ref equals this DTO's styleRef supplies the props. With no styles or
    // no match, containerStyle is null and the getters fall back to their defaults.
    val containerStyle = styles?.firstOrNull { it.ref == styleRef }?.props
    val attributes = ContainerAttributes(this.attributes, parentState, styles, containerStyle, orientation, actions)
    val visibility = this.attributes["visibility"]
    return when {
        // A null visibility passes the String? check but fails the key test, and a Boolean fails
        // the type check, so only a keyed string reaches the stateful builder. Because this branch
        // is checked first, a stack container with state-bound visibility is built as a
        // StateContainerComponentViewModel with stack orientation.
        visibility is String? && visibility?.takeKeys()?.isNotEmpty() == true -> createContainerViewWithState(this, attributes, parentState)
        attributes.getOrientation() != ContainerOrientation.stack -> createContainerView(this, attributes)
        else -> createContainerStack(this, attributes)
    }
}
