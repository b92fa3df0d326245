/*
 * Turns a ViewDTO into a stateless image view model. The DTO's style reference picks its props
 * from the global styles, and the DTO's attribute map is wrapped in ImageViewAttributes. The DTO,
 * the wrapped attributes and a state subject are then handed to the model.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.models.imageView.StatelessImageComponentViewModelModel
import io.reactivex.subjects.BehaviorSubject

fun ViewDTO.toImageView(
    globalStyles: List<StyleRefDTO>? = null,
    parentState: BehaviorSubject<Map<String, *>> = BehaviorSubject.create()
): StatelessImageComponentViewModelModel {
    val styleRef = this.styleRef
    // The first global style whose ref matches is used; with no global styles or no match, style
    // is null.
    val style = globalStyles?.find { it.ref == styleRef }?.props
    val attributes = ImageViewAttributes(this.attributes, style)
    // If the caller passes no parentState, the default is a fresh subject that no other component
    // shares.
    return this.createImageView(attributes, parentState)
}

private fun ViewDTO.createImageView(
    viewAttributes: ImageViewAttributes,
    stateFlow: BehaviorSubject<Map<String, *>>
): StatelessImageComponentViewModelModel {
    return StatelessImageComponentViewModelModel(
        screenState = stateFlow,
        viewInformation = this,
        attrs = viewAttributes
    )
}
