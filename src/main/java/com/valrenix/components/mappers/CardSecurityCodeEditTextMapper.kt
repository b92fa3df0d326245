/*
 * Builds the edit-text view model for a card security code field from a ViewDTO, choosing between
 * a state-bound and a stateless variant. toCardSecurityCodeTextView resolves the style, wraps the
 * DTO in CardSecurityCodeEditTextAttributes and passes both, with the shared parentState subject,
 * to one of two private factories. Both factories cap input at four characters and attach the same
 * focus callback, which writes focus and card-side flags into parentState for other subscribers to
 * react to.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.models.base.publishValueToState
import com.valrenix.components.models.editText.BaseEditTextComponentViewModelModel
import com.valrenix.components.models.editText.StateEditTextComponentViewModelModel
import com.valrenix.components.models.editText.StatelessEditTextComponentViewModelModel
import io.reactivex.subjects.BehaviorSubject

/**
 * State-bound variant: validator, clear-focus, visibility and text are streams derived from
 * parentState rather than fixed values, so the field follows later state emissions.
 */
private fun createCardSecurityCodeEditTextWithState(dto: ViewDTO, attributes: CardSecurityCodeEditTextAttributes, parentState: BehaviorSubject<Map<String, *>>) =
    StateEditTextComponentViewModelModel(
            viewInformation = dto,
            hint = attributes.hint,
            hintStyle = attributes.hintStyle,
            textAlign = attributes.textAlign,
            style = attributes.textStyle,
            streamValidator = attributes.getStreamValidator(parentState),
            label = attributes.label,
            onFocusChange = attributes.focusableId?.let {
                // The focus callback exists only when a focusableId is set; otherwise
                // onFocusChange is null and focus changes publish nothing.
                mapOnFocusChange(it, parentState)
            },
            clearFocus = attributes.streamClearFocus(parentState),
            focusableId = attributes.focusableId,
            allowedCharacters = attributes.allowedCharacters,
            maxLength = 4,
            decorator = attributes.decorator,
            cornerRadius = attributes.cornerRadius,
            inputType = mapKeyboardTypeToInputType(attributes.keyboardType),
            parentState = parentState,
            visibility = attributes.getStreamVisibility(parentState),
            text = attributes.streamText(parentState),
            attrs = attributes,
            errorComponent = attributes.errorComponent,
    )

/**
 * Stateless variant: text and validators are read once from the attributes and there is no
 * visibility or clear-focus stream, though parentState is still passed for the focus callback.
 */
private fun createCardSecurityCodeEditTextView(dto: ViewDTO, attributes: CardSecurityCodeEditTextAttributes, parentState: BehaviorSubject<Map<String, *>>?) =
    StatelessEditTextComponentViewModelModel(
        viewInformation = dto,
        hint = attributes.hint,
        hintStyle = attributes.hintStyle,
        textAlign = attributes.textAlign,
        style = attributes.textStyle,
        label = attributes.label,
        onFocusChange = attributes.focusableId?.let {
            mapOnFocusChange(it, parentState)
        },
        focusableId = attributes.focusableId,
        allowedCharacters = attributes.allowedCharacters,
        text = attributes.text,
        maxLength = 4,
        decorator = attributes.decorator,
        cornerRadius = attributes.cornerRadius,
        inputType = mapKeyboardTypeToInputType(attributes.keyboardType),
        validators = attributes.validator,
        errorComponent = attributes.errorComponent,
        parentState = parentState,
        attrs = attributes
    )

/**
 * Gaining focus records this field as current_focus_id and sets shows_front_side to true; losing
 * focus only sets shows_front_side to false and leaves current_focus_id unchanged. With a null
 * parentState the returned lambda does nothing.
 */
@Suppress("UNCHECKED_CAST")
private fun mapOnFocusChange(focusableId: String, parentState: BehaviorSubject<Map<String, *>>?): (value: Boolean) -> Unit =
    { hasFocus ->
        parentState?.let { subject ->
            if (hasFocus) {
                subject.publishValueToState(listOf("current_focus_id"), focusableId)
                subject.publishValueToState(listOf("shows_front_side"), true)
            } else {
                subject.publishValueToState(listOf("shows_front_side"), false)
            }
        }
    }

@Suppress("UNCHECKED_CAST")
fun ViewDTO.toCardSecurityCodeTextView(parentState: BehaviorSubject<Map<String, *>>?, styles: List<StyleRefDTO>? = null): BaseEditTextComponentViewModelModel {
    // The style is the props of the first style whose ref matches styleRef; a null list or no
    // match leaves it null.
    val style = styles?.firstOrNull { v -> v.ref == this.styleRef }?.props
    val attributes = CardSecurityCodeEditTextAttributes(this.attributes, style, styles, this.events)

    val validators = this.attributes["validators"] as List<Map<String, String>>?
    val clearFocusKey = this.events?.clearFocus?.get("key") as String?
    val visibility = this.attributes["visibility"]
    val text = this.attributes["text"] as String?

    // Without any state-bound validators, text or clear-focus keys the stateless view is enough
    val hasStateKeys = (validators != null && validatorHasValidKeys(validators)) ||
            text?.let { takeKeys(it) }?.isNotEmpty() == true ||
            clearFocusKey?.let { takeKeys(it) }?.isNotEmpty() == true

    // The state-bound variant needs a non-null parentState and either state-bound validators,
    // text or clear-focus keys, or a visibility string that refers to state.
    return if (parentState != null &&
            (hasStateKeys ||
            (visibility is String? &&
            visibility?.let { takeKeys(it) }?.isNotEmpty() == true))) {
        createCardSecurityCodeEditTextWithState(this, attributes, parentState)
    } else {
        createCardSecurityCodeEditTextView(this, attributes, parentState)
    }
}
