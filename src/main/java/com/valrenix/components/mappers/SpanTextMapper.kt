/*
 * Maps a view DTO into a stateless span-text view model by resolving the DTO's style reference and
 * wrapping its attributes in SpanTextAttributes.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.spanText.BaseSpanTextComponentViewModelModel
import com.valrenix.components.models.spanText.StatelessSpanTextComponentViewModelModel
import io.reactivex.subjects.BehaviorSubject

private fun ViewDTO.createStatelessSpanTextView(
    attributes: SpanTextAttributes
): StatelessSpanTextComponentViewModelModel {

    return StatelessSpanTextComponentViewModelModel(
        key = key,
        width = attributes.width ?: this.width ?: -1,
        height = this.height ?: -2,
        margin = this.margin?.toMap() ?: spaceEmpty(),
        padding = this.padding?.toMap() ?: spaceEmpty(),
        textAlign = attributes.textAlign,
        textList = attributes.textList,
    )
}

fun ViewDTO.toSpanTextView(
    stateProcessor: BehaviorSubject<Map<String, *>>?,
    styleRefs: List<StyleRefDTO>? = null
): BaseSpanTextComponentViewModelModel {
    // Only the first matching style feeds the view-level width, but the whole styleRefs list is
    // still passed so each text run can resolve its own style_ref.
    val style = styleRefs?.firstOrNull { it.ref == this.styleRef }?.props
    return this.createStatelessSpanTextView(
        attributes = SpanTextAttributes(this.attributes, styleRefs, style)
    )
}
