/*
 * Builds the navigation-buttons model for a view DTO by wrapping its attributes and styles in
 * NavigationButtonsAttributes and copying the results into the model.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.models.pagecontroller.StatelessNavigationButtonsComponentModel
import io.reactivex.subjects.BehaviorSubject

private fun createNavigationButtonsView(
    dto: ViewDTO,
    attributes: NavigationButtonsAttributes,
    state: BehaviorSubject<Map<String, *>>?
): StatelessNavigationButtonsComponentModel {
    // The container size is fixed regardless of style, and both streams stay null when no state is
    // given.
    return StatelessNavigationButtonsComponentModel(
        key = dto.key,
        width = -1,
        height = -2,
        screenState = state,
        primaryButton = attributes.primaryButton,
        secondaryButton = attributes.secondaryButton,
        continueText = attributes.continueText,
        primaryButtonText = attributes.primaryButtonText,
        currentStep = state?.let { attributes.getCurrentStep(it) },
        isLastPage = state?.let { attributes.getIsLastPage(it) }
    )
}

fun ViewDTO.toNavigationButtonsView(
    parentState: BehaviorSubject<Map<String, *>>,
    styles: List<StyleRefDTO>? = null
): StatelessNavigationButtonsComponentModel {
    // The same parentState feeds both the attributes and the builder, so from here the streams are
    // always created.
    return createNavigationButtonsView(this, NavigationButtonsAttributes(attributes, parentState, styles), parentState)
}
