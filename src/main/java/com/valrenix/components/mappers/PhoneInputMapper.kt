/*
 * Maps a phone-input ViewDTO to a StatelessPhoneInputViewModelModel. toPhoneInputView resolves the
 * DTO's style ref and wraps everything in PhoneInputAttributes, then createView assembles the
 * model from that object's getters. The same parent-state subject reaches both the dropdown and
 * the model.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.models.phoneInput.StatelessPhoneInputViewModelModel
import io.reactivex.subjects.BehaviorSubject

internal fun ViewDTO.toPhoneInputView(
    parentState: BehaviorSubject<Map<String, *>>,
    styles: List<StyleRefDTO>? = null,
): StatelessPhoneInputViewModelModel {
    // This is null when styles is null or no ref matches, so the label becomes null and the
    // corners become zero.
    val styleProps = styles?.find {
        it.ref == styleRef
    }?.props
    val attributes = PhoneInputAttributes(
        this.attributes,
        styleProps,
        styles,
        parentState
    )

    return createView(
        this,
        attributes,
        parentState
    )
}

/**
 * Because getDropDown is called here, a missing "dropdown_config" fails the whole mapping. The
 * attributes object is also handed to the model.
 */
private fun createView(
    dto: ViewDTO,
    attributes: PhoneInputAttributes,
    subject: BehaviorSubject<Map<String, *>>
): StatelessPhoneInputViewModelModel {
    val keyboardTextField = attributes.keyboardType

    return StatelessPhoneInputViewModelModel(
        cornerRadius = attributes.getCornerRadius(),
        label = attributes.label,
        errorComponent = attributes.getErrorComponent(),
        dropDown = attributes.getDropDown(),
        inputType = mapKeyboardTypeToInputType(keyboardTextField),
        viewInformation = dto,
        parentState = subject,
        attrs = attributes
    )
}
