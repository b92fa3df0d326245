/*
 * Builds a screen model from a ScreenDTO and sends each ViewDTO to its type-specific mapper.
 * toScreen creates one state BehaviorSubject for the whole screen and builds the action list
 * against it. It then maps header, body and bottom with that same subject, the screen's style list
 * and the actions, so every component shares one state stream. toView switches on the render type
 * and forwards only the inputs each mapper accepts. Types it does not list become an
 * EmptyViewModel.
 */
package com.valrenix.components.mappers

import android.content.Context
import com.valrenix.components.dtos.RenderType
import com.valrenix.components.dtos.ScreenDTO
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.models.ScreenModelView
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.EmptyViewModel
import com.valrenix.components.models.container.ContainerOrientation
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

/**
 * When no onActionComplete is given, a fresh subject is created for this call. That one subject is
 * passed to both the actions and the views, which links them.
 */
internal fun ScreenDTO.toScreen(
    context: Context? = null,
    actionsRelay: CompositeDisposable? = null,
    onActionComplete: BehaviorSubject<ActionModel> = BehaviorSubject.create()
): ScreenModelView {
    // With a state map, subscribers immediately receive that map. Without one, the subject holds
    // no value and subscribers get nothing until something emits.
    val parentState = this.state?.let { BehaviorSubject.createDefault(it) } ?: BehaviorSubject.create()

    // Actions are built first because the views take the resulting list, and containers, buttons,
    // grids, card inputs and page controllers use it.
    val actionsMap = this.actions.toActions(
        context = context,
        stateSubject = parentState,
        disposables = actionsRelay,
        onActionComplete = onActionComplete
    )

    // A missing header, body or bottom stays null rather than becoming an empty view.
    return ScreenModelView(
        header = this.header?.toView(
            parentState = parentState,
            components = this.styles,
            actions = actionsMap,
            onActionComplete = onActionComplete
        ),
        body = this.body?.toView(
            parentState = parentState,
            components = this.styles,
            actions = actionsMap,
            onActionComplete = onActionComplete
        ),
        bottom = this.bottom?.toView(
            parentState = parentState,
            components = this.styles,
            actions = actionsMap,
            onActionComplete = onActionComplete
        ),
        actions = actionsMap,
        state = parentState
    )
}

/**
 * Called without a parentState, the component gets its own empty subject that is not shared with
 * any other component.
 */
internal fun ViewDTO.toView(
    parentState: BehaviorSubject<Map<String, *>> = BehaviorSubject.create(),
    components: List<StyleRefDTO>? = null,
    actions: List<ActionModel>? = null,
    onActionComplete: BehaviorSubject<ActionModel>? = null
): ComponentViewModel {
    return when (this.type) {
        // No orientation is passed here, so toContainerView's default applies. That is why actions
        // must be given by name.
        RenderType.CONTAINER ->
            this.toContainerView(parentState, components, actions = actions)
        RenderType.CONTAINER_HORIZONTAL ->
            this.toContainerView(parentState, components, ContainerOrientation.horizontal, actions)
        RenderType.CONTAINER_VERTICAL ->
            this.toContainerView(parentState, components, ContainerOrientation.vertical, actions)
        RenderType.TEXT ->
            this.toTextView(parentState, components)
        RenderType.EDITTEXT ->
            this.toEditTextView(parentState, components)
        // Radio groups, web views and waiting views receive only the state, so a styleRef on them
        // is never looked up.
        RenderType.RADIOGROUP ->
            this.toRadioGroupView(parentState)
        // This mapper takes the style list before the state, unlike the others.
        RenderType.IMAGEVIEW, RenderType.IMAGE_RES ->
            this.toImageView(components, parentState)
        RenderType.SPANTEXT ->
            this.toSpanTextView(parentState, components)
        RenderType.PAYMENT_METHOD ->
            this.toPaymentMethodView(parentState, components)
        // Only buttons receive onActionComplete, which is the same subject toScreen shares with
        // the action list.
        RenderType.BUTTON ->
            this.toButtonView(parentState, components, actions, onActionComplete)
        RenderType.WEBVIEW ->
            this.toWebView(parentState)
        RenderType.CARD_NUMBER_EDITTEXT ->
            this.toCardNumberEditTextView(parentState, components, actions)
        RenderType.GRIDVIEW ->
            this.toGridView(parentState, components, actions)
        RenderType.CHECKBOX ->
            this.toCheckBoxView(parentState, components)
        RenderType.DROPDOWN ->
            this.toDropdownView(parentState, components)
        RenderType.INSTALLMENTS_DROPDOWN ->
            this.toInstallmentsView(parentState, components)
        RenderType.WAITING ->
            this.toWaitingView(parentState)
        RenderType.PHONE_INPUT ->
            this.toPhoneInputView(parentState, components)
        // Separators get only the style list and no state subject.
        RenderType.SEPARATOR ->
            this.toSeparatorView(components)
        RenderType.CARD_PREVIEW ->
            this.toCardPreviewMapper(parentState, components)
        RenderType.SWITCH ->
            this.toSwitchView(parentState, components)
        RenderType.PAGE_CONTROLLER ->
            this.toPageControllerView(parentState, components, actions)
        RenderType.NAVIGATION_BUTTONS ->
            this.toNavigationButtonsView(parentState, components)
        RenderType.CARD_EXPIRATION_DATE_EDIT_TEXT ->
            this.toCardExpirationDateEditTextView(parentState, components)
        RenderType.CARD_SECURITY_CODE_EDIT_TEXT ->
            this.toCardSecurityCodeTextView(parentState, components)
        RenderType.CARD_PAYMENT_METHOD_ITEM -> this.toCardPaymentMethodItemTitleView(parentState, components)
        // Tooltips are given the state, but they always produce a stateless model.
        RenderType.TOOLTIP -> this.toTooltipView(parentState,components)
        else -> EmptyViewModel()
    }
}
