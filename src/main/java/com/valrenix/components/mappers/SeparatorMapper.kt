/*
 * Turns a view DTO into a separator view model, taking size and background from the matched style
 * and margin and text from SeparatorAttributes.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.extensions.toDpDimension
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.separator.SeparatorViewModelModel

fun ViewDTO.toSeparatorView(
    styleRefs: List<StyleRefDTO>? = null,
) : SeparatorViewModelModel {
    // The first style entry whose ref equals this view's styleRef wins, and a null list or no
    // match leaves style null.
    val style = styleRefs?.firstOrNull { it.ref == this.styleRef }?.props
    val args = SeparatorAttributes(this.attributes, style)
    val width = style?.width?.toDpDimension() ?: -1
    val height = style?.height?.toDpDimension() ?: -1
    // Margin comes from the attributes first, then from the DTO's own margin, and falls back to
    // empty spacing.
    val margin = args.margin ?: this.margin?.toMap() ?: spaceEmpty()

    return SeparatorViewModelModel(
        width = width,
        height = height,
        margin = margin,
        text = args.text ?: "",
        textStyle = args.textStyle,
        color = style?.backgroundColor
    )
}
