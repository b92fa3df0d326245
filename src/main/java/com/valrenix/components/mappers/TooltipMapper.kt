/*
 * Maps a ViewDTO to a stateless tooltip model carrying a message and an icon resource.
 * toTooltipView resolves the style by styleRef, builds TooltipAttributes and passes both to
 * createTooltip.
 */
package com.valrenix.components.mappers

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.tooltip.StatelessTooltipComponentViewModelModel
import io.reactivex.subjects.BehaviorSubject

private fun createTooltip(
    dto: ViewDTO,
    attributes: TooltipAttributes,
    subject: BehaviorSubject<Map<String, *>>?
): StatelessTooltipComponentViewModelModel {
    return StatelessTooltipComponentViewModelModel(
        key = dto.key,
        width = dto.width ?: attributes.width ?: WRAP_CONTENT,
        height = dto.height ?: attributes.height ?: WRAP_CONTENT,
        margin = dto.margin?.toMap() ?: attributes.margin ?: spaceEmpty(),
        padding = dto.padding?.toMap() ?: attributes.padding ?: spaceEmpty(),
        decorator = attributes.decorator,
        cornerRadius = attributes.cornerRadius,
        message = attributes.message,
        icon = attributes.icon
    )
}

internal fun ViewDTO.toTooltipView(
    parentState: BehaviorSubject<Map<String, *>>?,
    components: List<StyleRefDTO>? = null
): StatelessTooltipComponentViewModelModel {
    // If no StyleRefDTO matches styleRef, styleProps stays null and only the raw attributes feed
    // TooltipAttributes.
    val styleProps = components?.firstOrNull { it.ref == this.styleRef }?.props
    val attributes = TooltipAttributes(this.attributes, styleProps)
    return createTooltip(this, attributes, parentState)
}
