/*
 * Turns a ViewDTO for a text field into one of two view models. The stateful model is chosen when
 * the validators have keys, the initial text is non-empty or a clear-focus key is set, and a
 * parent state subject exists. Otherwise the stateless model is used. The style is found by
 * styleRef, and it is bundled with the attributes and events into one EditTextAttributes object
 * that both builders read. Both builders also attach a focus callback that writes the field's
 * focusable id into parent state, and both map the keyboard_type string to an EditorInfo
 * input-type constant.
 */
package com.valrenix.components.mappers

import android.view.inputmethod.EditorInfo
import androidx.camera.core.impl.utils.v_2

import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.models.base.publishValueToState
import com.valrenix.components.models.editText.BaseEditTextComponentViewModelModel
import com.valrenix.components.models.editText.StateEditTextComponentViewModelModel
import com.valrenix.components.models.editText.StatelessEditTextComponentViewModelModel
import com.valrenix.components.models.editText.TextValidator

import io.reactivex.subjects.BehaviorSubject

/**
 * A null parentState always gives the stateless model, even when validators, text or a clear-focus
 * key are present. For example, text "abc" with a non-null parentState gives the stateful model,
 * while an empty text alone does not.
 */
fun ViewDTO.toEditTextView(
    parentState: BehaviorSubject<Map<String, *>>?,
    styles: List<StyleRefDTO>? = null,
): BaseEditTextComponentViewModelModel {
    val dto = this
    // Takes the first style whose ref equals this DTO's styleRef, so later duplicates are ignored;
    // it is null when styles is null or nothing matches.
    val style = styles?.firstOrNull { it.ref == dto.styleRef }?.props
    val attrs = EditTextAttributes(dto.attributes, style, styles, dto.events)
    // The validators value must be absent or a list; any other runtime type makes this cast throw.
    val validators = dto.attributes["validators"] as List<Map<String, String>>?
    val clearFocus = dto.events?.clearFocus?.get("key") as String?
    val text = dto.attributes.get("text") as String?
    if (((validators != null && validatorHasValidKeys(validators))
            || (text != null && text.isNotEmpty())
            || (clearFocus != null && clearFocus.isNotEmpty()))
        && parentState != null
        )  {
            // parentState is smart-cast to non-null here, because the condition above checked it.
            return createEditTextWithState(dto, attrs, parentState)
    }
    return createEditTextView(dto, attrs, parentState)
}

/**
 * Builds the stateful model, whose clear-focus, validator and text streams are all derived from
 * the same parentState subject; the static validator list is passed alongside.
 */
private fun createEditTextWithState(
    dto: ViewDTO,
    attrs: EditTextAttributes,
    parentState: BehaviorSubject<Map<String, *>>,
): StateEditTextComponentViewModelModel {
    return StateEditTextComponentViewModelModel(
        hint = attrs.hint,
        hintStyle = attrs.hintStyle,
        textAlign = attrs.textAlign,
        style = attrs.textStyle,
        decorator = attrs.decorator,
        cornerRadius = attrs.cornerRadius,
        label = attrs.label,
        allowedCharacters = attrs.getAllowedCharacters(),
        errorComponent = attrs.errorComponent,
        clearFocus = attrs.streamClearFocus(parentState),
        onFocusChange = attrs.focusableId?.let { mapOnFocusChange(it, parentState) },
        focusableId = attrs.focusableId,
        inputType = attrs.keyboardType.mapKeyboardTypeToInputType(),
        streamValidator = attrs.getStreamValidator(parentState),
        validators = attrs.validator,
        text = attrs.streamText(parentState),
        parentState = parentState,
        viewInformation = dto,
        attrs = attrs,
    )
}

/**
 * Builds the stateless model, which takes fixed text and a validator list instead of streams;
 * parentState may be null here and is only used by the focus callback.
 */
private fun createEditTextView(
    dto: ViewDTO,
    attributes: EditTextAttributes,
    parentState: BehaviorSubject<Map<String, *>>?,
): StatelessEditTextComponentViewModelModel =
    StatelessEditTextComponentViewModelModel(
        textAlign = attributes.textAlign,
        hintStyle = attributes.hintStyle,
        style = attributes.textStyle,
        hint = attributes.hint,
        text = attributes.text,
        validators = attributes.validator,
        label = attributes.label,
        allowedCharacters = attributes.getAllowedCharacters(),
        errorComponent = attributes.errorComponent,
        decorator = attributes.decorator,
        cornerRadius = attributes.cornerRadius,
        onFocusChange = attributes.focusableId?.let { mapOnFocusChange(it, parentState) },
        focusableId = attributes.focusableId,
        inputType = attributes.keyboardType.mapKeyboardTypeToInputType(),
        parentState = parentState,
        viewInformation = dto,
        attrs = attributes,
    )


/**
 * Returns true if at least one map has a regex or error_message value for which takeKeys gives a
 * non-empty result. An empty list, or maps holding only "type" or "function", give false.
 */
fun validatorHasValidKeys(validators: List<Map<String, String>>): Boolean =
    validators.any { map ->
        (map["regex"]?.let { takeKeys(it)?.isNotEmpty() } == true) ||
                (map["error_message"]?.let { takeKeys(it)?.isNotEmpty() } == true)
    }

/**
 * Makes one TextValidator per map in the same order, and any missing key becomes an empty string.
 */
fun List<Map<String,String>>.toValidator(): List<TextValidator> =
    map { TextValidator(
        type =  it["type"].orEmpty(),
        errorMessage = it["error_message"].orEmpty(),
        regex = it["regex"].orEmpty(),
        function = it["function"].orEmpty())
    }

@JvmName("mapKeyboardTypeOf")
fun mapKeyboardTypeToInputType(keyboardType: String?): Int = keyboardType.mapKeyboardTypeToInputType()

fun String?.mapKeyboardTypeToInputType(): Int {
    // A null or unrecognised string falls back to TYPE_CLASS_TEXT.
    return when(this){
        "email_address" ->  EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        "password" ->  EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
        "number_pad" ->  EditorInfo.TYPE_CLASS_NUMBER
        "visible_password" ->  EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        "phone_pad" ->  EditorInfo.TYPE_CLASS_PHONE
        "web_edit_text" -> EditorInfo.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT
        "datetime" -> EditorInfo.TYPE_CLASS_DATETIME
        else -> EditorInfo.TYPE_CLASS_TEXT
    }
}

/**
 * Returns a lambda that does nothing when focus is lost or parentState is null.
 */
private fun mapOnFocusChange(focusableId: String, parentState: BehaviorSubject<Map<String, *>>?): ((Boolean) -> Unit) = { hasFocus: Boolean ->
    if(parentState != null && hasFocus){
        // The key is whatever v_2.G returns for "current_focus_id", and the value is this field's
        // id.
        parentState.publishValueToState(v_2.G("current_focus_id") as List<String>, focusableId)
    }
}
