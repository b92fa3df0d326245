/*
 * Maps a view DTO to a stateless switch view model: toSwitchView resolves the style, builds
 * SwitchAttributes, and passes them along with the state subject and the DTO itself to
 * createSwitchView.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.models.switchmodel.StatelessSwitchComponentViewModel
import io.reactivex.subjects.BehaviorSubject

private fun ViewDTO.createSwitchView(
    attributes: SwitchAttributes,
    stateProcessor: BehaviorSubject<Map<String, *>>?
): StatelessSwitchComponentViewModel {
    return StatelessSwitchComponentViewModel(
        decorator = attributes.decorator,
        cornerRadius = attributes.cornerRadius,
        options = attributes.options,
        defaultSelected = attributes.defaultSelected,
        onSelected = stateProcessor?.let { attributes.streamStringFromState(it, "selected") },
        parentState = stateProcessor,
        viewAttributes = attributes,
        viewInformation = this@createSwitchView
    )
}

fun ViewDTO.toSwitchView(
    stateProcessor: BehaviorSubject<Map<String, *>>?,
    styleRefs: List<StyleRefDTO>? = null
): StatelessSwitchComponentViewModel {
    // The first style with a matching ref is used. A null list or no match gives a null style, so
    // the decorator stays null and the corner radius falls back to its default.
    val style = styleRefs?.firstOrNull { it.ref == this.styleRef }?.props
    return this.createSwitchView(
        attributes = SwitchAttributes(this.attributes, style),
        stateProcessor = stateProcessor
    )
}
