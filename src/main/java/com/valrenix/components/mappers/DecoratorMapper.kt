/*
 * Converts decorator and corner DTOs from a style into their view models, and a null DTO always
 * gives a null result.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.CornerDecoratorDTO
import com.valrenix.components.dtos.DecoratorDTO
import com.valrenix.components.dtos.StateDecoratorDTO
import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.dtos.StyleDTOsKt.toBoxColorDecorator
import com.valrenix.components.models.base.BoxColorDecorator
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.CornerRadius

/**
 * A state's own border width wins. Otherwise the container style's stroke is used, so one stroke
 * value covers every state that omits it.
 */
internal fun StateDecoratorDTO?.toView(defaultBorderWith: Int?) =
    this?.run {
        BoxColorDecorator(
            backgroundColor = backgroundColor,
            borderColor = borderColor,
            color = color,
            borderWidth = borderWidth ?: defaultBorderWith
        )
    }

/**
 * The default decoration comes from the whole container style, while each interaction state gets
 * its own colours. A missing state DTO stays null.
 */
fun DecoratorDTO?.toView(containerStyle: StylePropsDTO? = null) =
    this?.run {
        BoxDecorator(
            active = toBoxColorDecorator(containerStyle),
            disabled = this.disabled.toView(defaultBorderWith = containerStyle?.stroke),
            selected = this.selected.toView(defaultBorderWith = containerStyle?.stroke),
            pressed = this.pressed.toView(defaultBorderWith = containerStyle?.stroke),
            error = this.error.toView(defaultBorderWith = containerStyle?.stroke),
            focused = this.focused.toView(defaultBorderWith = containerStyle?.stroke),
        )
    }

/**
 * Copies the four corners unchanged. A null DTO gives null, which getCornerRadius replaces with a
 * default CornerRadius.
 */
fun CornerDecoratorDTO?.toView() =
    this?.run {
        CornerRadius(
            topLeft = topLeft,
            topRight = topRight,
            bottomLeft = bottomLeft,
            bottomRight = bottomRight,
        )
    }

@JvmName("decoratorToView")
fun toView(decorator: DecoratorDTO?, containerStyle: StylePropsDTO? = null) = decorator.toView(containerStyle)

@JvmName("cornerToView")
fun toView(corner: CornerDecoratorDTO?) = corner.toView()
