/*
 * Maps a ViewDTO to a stateless grid view model. Style values are preferred over the DTO's own
 * values, and fixed defaults are used when both are missing.
 */
package com.valrenix.components.mappers

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.gridView.BaseGridViewComponentViewModel
import com.valrenix.components.models.gridView.StatelessGridViewModelModel

import io.reactivex.subjects.BehaviorSubject

fun ViewDTO.toGridView(
    parentState: BehaviorSubject<Map<String, *>>,
    styles: List<StyleRefDTO>? = null,
    actions: List<ActionModel>? = null
) : BaseGridViewComponentViewModel {
    // The first style whose ref matches wins, and the result is null when none match.
    val style = styles?.firstOrNull{ it.ref == this.styleRef }?.props
    val attr = GridViewAttributes(
        attrs = this.attributes,
        parentState = parentState,
        styles = styles,
        gridStyle = style,
        actions = actions
    )
    return createGridView(this, attr)
}

/**
 * Width falls back from the style to the DTO to -1, and height falls back the same way to
 * WRAP_CONTENT. Margin and padding end at spaceEmpty when neither the style nor the DTO supplies
 * them.
 */
private fun createGridView(
    dto: ViewDTO,
    attributes: GridViewAttributes)
= StatelessGridViewModelModel(
    key = dto.key,
    width = attributes.width ?: dto.width ?: -1,
    height = attributes.height ?: dto.height ?: WRAP_CONTENT,
    margin = attributes.margin ?: dto.margin?.toMap() ?: spaceEmpty(),
    padding = attributes.padding ?: dto.padding?.toMap() ?: spaceEmpty(),
    decorator = attributes.decorator,
    cornerRadius = attributes.cornerRadius,
    children = attributes.children,
    main_axies = attributes.main_axies,
    cross_axis_count = attributes.cross_axis_count,
    main_spacing = attributes.main_spacing,
    cross_spacing = attributes.cross_spacing,
)
