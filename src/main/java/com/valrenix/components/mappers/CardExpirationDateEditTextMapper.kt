/*
 * Builds the card expiration date edit text view model from a view description. The entry point
 * resolves the view's own style from the shared style list and wraps the attributes in
 * CardExpirationDateEditTextAttributes. A private builder then reads every derived value from it
 * and passes them positionally to the model constructor. When a state subject is supplied, the
 * text is resolved from state, clear-focus becomes a stream, and gaining focus publishes the
 * field's focusable id to state.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.models.base.publishValueToState
import com.valrenix.components.models.cardExpirationDateEditText.CardExpirationDateEditTextComponentViewModelModel
import com.valrenix.components.models.editText.BaseEditTextComponentViewModelModel
import com.valrenix.components.models.text.TextAlign
import io.reactivex.subjects.BehaviorSubject

private fun createCardExpirationDateEditTextView(
    dto: ViewDTO,
    attributes: CardExpirationDateEditTextAttributes,
    subject: BehaviorSubject<Map<String, *>>?
): CardExpirationDateEditTextComponentViewModelModel {
    val hint =  attributes.hint
    // With a subject, state-bound text is resolved from the subject's current value; without one,
    // the raw text attribute is used.
    val text = subject?.let { attributes.streamText(it) } ?: attributes.text
    val textStyle = attributes.textStyle
    val hintStyle = attributes.hintStyle
    val decorator = attributes.decorator
    val cornerRadius = attributes.cornerRadius
    val label = attributes.label
    val errorComponent = attributes.errorComponent
    // There is no focus handler when the field has no focusable id.
    val onFocusChange = attributes.focusableId?.mapOnFocusChange(subject)
    val clearFocus = subject?.let { attributes.streamClearFocus(it) }
    val focusableId = attributes.focusableId
    val keyboardType = mapKeyboardTypeToInputType(attributes.keyboardType)
    val validators = attributes.validator

    // Arguments are positional, so their order must match the model constructor's parameter order.
    return CardExpirationDateEditTextComponentViewModelModel(
        hint,
        hintStyle,
        TextAlign.left,
        textStyle,
        decorator,
        cornerRadius,
        label,
        errorComponent,
        clearFocus,
        onFocusChange,
        focusableId,
        keyboardType,
        validators,
        text,
        subject,
        dto,
        attributes,
    )
}

/**
 * Publishes only when focus is gained and a subject exists: the receiver id is written under the
 * current_focus_id state key. Losing focus publishes nothing.
 */
private fun String.mapOnFocusChange(subject: BehaviorSubject<Map<String, *>>?): (isFocused: Boolean) -> Unit = {
    if (subject != null && it) {
        subject.publishValueToState(listOf("current_focus_id"), this)
    }
}

// Entry point
fun ViewDTO.toCardExpirationDateEditTextView(
    subject: BehaviorSubject<Map<String, *>>?,
    rawStyles: List<StyleRefDTO>? = null
): BaseEditTextComponentViewModelModel {
    // Takes the first style whose ref matches this view's styleRef; with no match or no style
    // list, every style default applies.
    val style = rawStyles?.find{ it.ref == this.styleRef }?.props
    // The full style list is passed on so the label and error parts can resolve their own style
    // refs.
    val attributes = CardExpirationDateEditTextAttributes(this.attributes, style, rawStyles, this.events)

    val cardExpirationDateEditTextComponent = createCardExpirationDateEditTextView(this, attributes, subject)

    return cardExpirationDateEditTextComponent
}
