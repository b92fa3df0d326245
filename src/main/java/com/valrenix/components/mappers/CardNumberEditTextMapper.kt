/*
 * Builds card-number edit-text view models from a ViewDTO and wires their callbacks to a shared
 * BehaviorSubject that holds a map of state. The public extension wraps the DTO's attributes and
 * its matching style in CardNumberEditTextAttributes. createCardNumberEditTextView then copies
 * those attributes into the model and attaches three listeners. Two listeners read the subject's
 * current map, update it under keys parsed by takeKeys, and emit the result with onNext. The focus
 * listener writes through publishValueToState.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.EventsDTO
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.extensions.updateStateMap
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.base.publishValueToState
import com.valrenix.components.models.cardNumberEditText.CardInformation
import com.valrenix.components.models.cardNumberEditText.CardNumberEditTextComponentViewModelModel
import com.valrenix.components.models.cardNumberEditText.toMap
import com.valrenix.components.models.editText.BaseEditTextComponentViewModelModel

import io.reactivex.subjects.BehaviorSubject

/**
 * When state is present, mappedValue comes from the state stream; otherwise it is the static text
 * attribute. onRegexChange is null when the DTO has no events, onFocusChange is null without a
 * focusableId, and null actions become an empty list.
 */
private fun createCardNumberEditTextView(
    dto: ViewDTO,
    attributes: CardNumberEditTextAttributes,
    state: BehaviorSubject<Map<String, *>>?,
    actions: List<ActionModel>? = null
): CardNumberEditTextComponentViewModelModel {
    return CardNumberEditTextComponentViewModelModel(
        hint = attributes.hint,
        hintStyle = attributes.hintStyle,
        style = attributes.textStyle,
        decorator = attributes.decorator,
        cornerRadius = attributes.cornerRadius,
        label = attributes.label,
        allowedCharacters = attributes.allowedCharacters,
        errorComponent = attributes.errorComponent,
        clearFocus = state?.let { attributes.streamClearFocus(it) },
        focusableId = attributes.focusableId,
        text = state?.let { attributes.streamText(it) } ?: attributes.text,
        onCardIinChange = actions ?: emptyList(),
        inputType = attributes.keyboardType.mapKeyboardTypeToInputType(),
        onChangeCardNumber = mapOnCardIinChange(attributes.attributes, state),
        onChangeRegex = dto.events?.let { mapOnRegexChange(it, state) },
        onFocusChange = attributes.focusableId?.let { mapOnFocusChange(it, state) },
        screenState = state ?: BehaviorSubject.create(),
        viewInformation = dto,
        attrs = attributes
    )
}

/**
 * The callback does nothing unless card_iin_key exists and yields at least one key. A non-string
 * value under that key makes the cast throw.
 */
private fun mapOnCardIinChange(
    attrs: Map<String, Any?>,
    state: BehaviorSubject<Map<String, *>>?
): ((CardInformation?) -> Unit) = { cardInformation ->
    if (attrs.containsKey("card_iin_key")) {
        val stateKey = attrs["card_iin_key"] as String
        val stateKeys = stateKey.takeKeys()
        if (stateKeys.isNotEmpty()) {
            // Starts from the subject's latest map, so earlier writes to other keys are kept. A
            // null cardInformation passes null as the value.
            state?.onNext(state.value!!.updateStateMap(stateKeys, cardInformation?.toMap()))
        }
    }
}

/**
 * Only gaining focus is recorded. Losing focus leaves current_focus_id as it was, so it keeps the
 * last field that gained focus.
 */
private fun mapOnFocusChange(
    focusableId: String,
    state: BehaviorSubject<Map<String, *>>?
): ((Boolean) -> Unit) = { isFocus ->
    if (isFocus) {
        state?.publishValueToState(listOf("current_focus_id"), focusableId)
    }
}

private fun mapOnRegexChange(
    events: EventsDTO,
    state: BehaviorSubject<Map<String, *>>?
): ((String) -> Unit) = { text ->
    events.regex?.let {
        // If regex is null, the state is null, or no keys are parsed, the text change is dropped.
        val stateKeys = it.takeKeys()
        if (stateKeys.isNotEmpty() && state != null) {
            state.onNext(state.value!!.updateStateMap(stateKeys, text))
        }
    }
}

/**
 * The style is the props of the first StyleRefDTO whose ref equals this.styleRef. If styles is
 * null or nothing matches, the style is null.
 */
fun ViewDTO.toCardNumberEditTextView(
    parentState: BehaviorSubject<Map<String, *>>,
    styles: List<StyleRefDTO>? = null,
    actions: List<ActionModel>? = null
): BaseEditTextComponentViewModelModel {
    return createCardNumberEditTextView(
        this,
        CardNumberEditTextAttributes(
            attrs = this.attributes,
            style = styles?.firstOrNull { it.ref == this.styleRef }?.props,
            styleRef = styles,
            events = this.events
        ),
        parentState,
        actions
    )
}
