/*
 * Builds a stateless page-controller model from a ViewDTO. The public entry finds the style whose
 * ref matches the view's styleRef and wraps it, with the attributes, in PageControllerAttributes.
 * The private builder then merges those values with the DTO's own fields. The precedence is the
 * style first, then the DTO, then a fixed default.
 */
package com.valrenix.components.mappers

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.pagecontroller.StatelessPageControllerComponentModel
import com.valrenix.payments.base.extensions.orZero
import io.reactivex.subjects.BehaviorSubject

private fun ViewDTO.createPageControllerView(
    attributes: PageControllerAttributes,
    streamState: BehaviorSubject<Map<String, *>>?
): StatelessPageControllerComponentModel {
    val key = this.key
    // With no width in the style or the DTO, the width is MATCH_PARENT; height falls back to
    // WRAP_CONTENT the same way.
    val width = attributes.width ?: this.width ?: MATCH_PARENT
    val height = attributes.height ?: this.height ?: WRAP_CONTENT
    val margin = attributes.margin ?: this.margin?.toMap() ?: spaceEmpty()
    val padding = attributes.padding ?: this.padding?.toMap() ?: spaceEmpty()
    val decorator = attributes.decorator
    val radius = attributes.cornerRadius
    // A missing initial page becomes 0 through orZero.
    val initialPage : Int= attributes.initialPage.orZero()
    val pages = attributes.pages
    // Both streams are null only when no state stream is given; the public entry always supplies
    // one.
    val streamCurrentPage = streamState?.let { attributes.getStreamCurrentPage(it) }
    val streamCurrentFocusId = streamState?.let { attributes.getStreamCurrentFocusedId(it) }
    val steps = attributes.steps
    return StatelessPageControllerComponentModel(
        key = key,
        width = width,
        height = height,
        margin = margin,
        padding = padding,
        decorator = decorator,
        cornerRadius = radius,
        initialPage = initialPage,
        pages = pages,
        currentPage = streamCurrentPage,
        currentFocusedId = streamCurrentFocusId, steps = steps,
        screenState = streamState
    )
}


fun ViewDTO.toPageControllerView(
    parentState: BehaviorSubject<Map<String, *>>,
    styles: List<StyleRefDTO>? = null,
    actions: List<ActionModel>? = null
): StatelessPageControllerComponentModel {
    // Takes the first style whose ref equals styleRef. With no match or no styles, every
    // style-derived value falls back.
    val style: StylePropsDTO? = styles?.firstOrNull { style -> style.ref == styleRef }?.props
    val attributes = PageControllerAttributes(
        attributes = this.attributes,
        pagerStyle = style, styles = styles, actions = actions, parentState = parentState
    )
    return createPageControllerView(attributes, parentState)
}
