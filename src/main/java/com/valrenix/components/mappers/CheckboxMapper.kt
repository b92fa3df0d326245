/*
 * Turns a ViewDTO into a CheckBoxComponentViewModel: toCheckBoxView resolves the style, wraps the
 * attributes and hands everything to createView, which fills size and spacing by fallback and
 * wires the checked stream, icons and child from the attributes.
 */
package com.valrenix.components.mappers

import android.view.ViewGroup
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.checkbox.CheckBoxComponentViewModel
import io.reactivex.subjects.BehaviorSubject

private fun createView(
        dto: ViewDTO,
        attributes: CheckBoxViewAttributes,
        parentState: BehaviorSubject<Map<String, *>>?) = CheckBoxComponentViewModel(
        key = dto.key,
        viewInformation = dto,
        width = attributes.width ?: dto.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
        height = attributes.height ?: dto.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
        margin = attributes.margin ?: dto.margin?.toMap() ?: spaceEmpty(),
        padding = attributes.padding ?: dto.padding?.toMap() ?: spaceEmpty(),
        isSelected = parentState?.let { attributes.getStreamChecked(it) },
        selectedIconSource = attributes.checkSelected,
        unSelectedIconSource = attributes.checkUnselected,
        attrs = attributes,
        parentState = parentState,
        children = attributes.child
)


/**
 * The style is the props of the first style whose ref matches styleRef, or null when there is
 * none.
 */
fun ViewDTO.toCheckBoxView(parentState: BehaviorSubject<Map<String, *>>, styles: List<StyleRefDTO>? = null): CheckBoxComponentViewModel {
    val style = styles?.firstOrNull { v -> v.ref == this.styleRef }?.props
    val attributes = CheckBoxViewAttributes(this.attributes, style, parentState, styles)

    return createView(this, attributes, parentState)
}
