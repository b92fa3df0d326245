/*
 * Turns a raw attribute map, optional style props, a list of named style references and optional
 * events into the values a card security code text field reads. These values are its text styling,
 * an optional label, an optional error icon and error label, and a container that groups the error
 * parts. Three style references are picked by matching their ref against names stored in the
 * attributes. The stream methods take a state observable or BehaviorSubject and map each state to
 * validators, a visibility flag or a clear-focus flag. They read state through keys pulled from
 * attribute strings with takeKeys and getStateValue. streamText reads only the subject's current
 * value.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.EventsDTO
import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.extensions.haveKeys
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.container.ContainerGravity
import com.valrenix.components.models.container.ContainerOrientation
import com.valrenix.components.models.container.StatelessContainerComponentViewModel
import com.valrenix.components.models.editText.TextValidator
import com.valrenix.components.models.imageView.StatelessImageComponentViewModelModel
import com.valrenix.components.models.text.StatelessTextComponentViewModelModel
import com.valrenix.components.models.text.TextAlign
import com.valrenix.components.models.text.TextDecorator
import com.valrenix.components.models.text.TextStyle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * attrs and style are also handed to EditTextViewAttributes, and events is only read by
 * streamClearFocus.
 */
class CardSecurityCodeEditTextAttributes(
    private val attrs: Map<String, Any?>,
    private val style: StylePropsDTO? = null,
    styleRef: List<StyleRefDTO>? = null,
    private val events: EventsDTO? = null
): EditTextViewAttributes(attrs, style) {

    /**
     * Picks the first reference whose ref equals attrs["label_style_ref"]. It is null when
     * styleRef is null or nothing matches, and then no label is built.
     */
    private val labelStyle = styleRef?.find {styleRefDTO ->
        styleRefDTO.ref == (attrs["label_style_ref"] as String?)
    }?.props

    private val errorLabelStyle = styleRef?.find {styleRefDTO ->
        styleRefDTO.ref == (attrs["error_message_style_ref"] as String?)
    }?.props

    private val errorIconStyle = styleRef?.find {styleRefDTO ->
        styleRefDTO.ref == (attrs["error_icon_style_ref"] as String?)
    }?.props

    /**
     * The attribute must be a nested map holding a "value" string. Any other shape yields null
     * through the safe casts instead of throwing.
     */
    val allowedCharacters: String?
        get() = (attrs["allowed_characters"] as? Map<String, Any?>)?.get("value") as? String

    /**
     * Both getters rebuild their value on every access, and a missing corner radius falls back to
     * a default CornerRadius().
     */
    val cornerRadius: CornerRadius
        get() = style?.cornerRadius?.toView() ?: CornerRadius()
    val decorator: BoxDecorator?
        get() = style?.decorator?.toView(style)
    /**
     * valueOf throws IllegalArgumentException when the style's textAlign is not an exact enum
     * constant name. A missing value uses "left".
     */
    val textAlign: TextAlign = TextAlign.valueOf(style?.textAlign ?: "left")
    /**
     * Defaults are color "#000000", size 14f and weight 400. Letter spacing and font family stay
     * null when the style lacks them.
     */
    val textStyle: TextStyle = TextStyle(
        color = style?.color ?: "#000000",
        fontSize = style?.fontSize?.toFloat() ?: 14f,
        fontWeight = style?.fontWeight?.toInt() ?: 400,
        letterSpacing = style?.letterSpacing?.toFloat(),
        fontFamily = style?.fontFamily,
        textDecorator = TextDecorator.valueOf(
            style?.textDecorator ?: "none"
        )
    )

    /**
     * Uses only TextStyle defaults and ignores the style props.
     */
    val hintStyle: TextStyle = TextStyle()

    /**
     * Built only when the error icon style reference resolves. Width and height default to -1 and
     * -2, as for the label and error label.
     */
    val errorIcon = errorIconStyle?.let { iconStyle ->
        StatelessImageComponentViewModelModel(
            decorator = iconStyle.decorator?.toView(iconStyle),
        ).apply {
            width = iconStyle.width ?: -1
            height = iconStyle.height ?: -2
            margin = iconStyle.margin?.toMap() ?: spaceEmpty()
            padding = iconStyle.padding?.toMap() ?: spaceEmpty()
            // The cast throws if attrs["error_icon"] holds a non-string value, and gives null when
            // the key is absent.
            resourceUrl = this@CardSecurityCodeEditTextAttributes.attrs["error_icon"] as String?
        }
    }

    /**
     * Mirrors the label's styling rules but starts with empty text.
     */
    val errorLabel = errorLabelStyle?.let { errorStyle ->
        StatelessTextComponentViewModelModel(
            width = errorStyle.width ?: -1,
            height = errorStyle.height ?: -2,
            margin = errorStyle.margin?.toMap() ?: spaceEmpty(),
            padding = errorStyle.padding?.toMap() ?: spaceEmpty(),
            decorator = errorStyle.decorator?.toView(errorStyle),
            textStyle = TextStyle(
                color = errorStyle.color ?: "#000000",
                fontSize = errorStyle.fontSize?.toFloat() ?: 14f,
                fontWeight = errorStyle.fontWeight?.toInt() ?: 400,
                letterSpacing = errorStyle.letterSpacing?.toFloat(),
                fontFamily = errorStyle.fontFamily,
                textDecorator = TextDecorator.valueOf(
                    errorStyle.textDecorator ?: "none"
                )
            ),
            textAlign = TextAlign.valueOf(errorStyle.textAlign ?: "left"),
            text = ""
        )
    }

    /**
     * Text comes straight from attrs["label"] and is empty when the key is missing. A key held
     * inside this string is not resolved against state.
     */
    val label = labelStyle?.let { ls ->
        StatelessTextComponentViewModelModel(
            width = ls.width ?: -1,
            height = ls.height ?: -2,
            margin = ls.margin?.toMap() ?: spaceEmpty(),
            padding = ls.padding?.toMap() ?: spaceEmpty(),
            decorator = ls.decorator?.toView(ls),
            textStyle = TextStyle(
                color = ls.color ?: "#000000",
                fontSize = ls.fontSize?.toFloat() ?: 14f,
                fontWeight = ls.fontWeight?.toInt() ?: 400,
                letterSpacing = ls.letterSpacing?.toFloat(),
                fontFamily = ls.fontFamily,
                textDecorator = TextDecorator.valueOf(
                    ls.textDecorator ?: "none"
                )
            ),
            textAlign = TextAlign.valueOf(ls.textAlign ?: "left"),
            text = (attrs["label"] as String?) ?: ""
        )
    }

    /**
     * Each access creates a new container. It is null only when both the error icon and error
     * label are null, and the icon precedes the label when both exist.
     */
    val errorComponent: StatelessContainerComponentViewModel?
        get() = run{
        if (errorIcon != null && errorLabel != null) {
            StatelessContainerComponentViewModel(
                width = -2,
                height = -2,
                orientation = ContainerOrientation.horizontal,
                children = listOf(errorIcon, errorLabel),
                gravity = ContainerGravity.center_vertical
            )
        } else if (errorIcon != null) {
            StatelessContainerComponentViewModel(
                width = -2,
                height = -2,
                orientation = ContainerOrientation.horizontal,
                children = listOf(errorIcon),
                gravity = ContainerGravity.center_vertical
            )
        } else if(errorLabel != null) {
            StatelessContainerComponentViewModel(
                width = -2,
                height = -2,
                orientation = ContainerOrientation.horizontal,
                children = listOf(errorLabel),
                gravity = ContainerGravity.center_vertical
            )
        } else {
            null
        }
    }

    /**
     * Returns null when there is no "validators" attribute. A missing key differs from an empty
     * list, which yields a stream of empty lists.
     */
    fun getStreamValidator(model: Observable<Map<String, Any?>>): Observable<List<TextValidator>>? {
        if (attrs.containsKey("validators")) {
            val validatorAttrs = attrs["validators"] as List<Map<String, *>>
            return getTextValidators(validatorAttrs, model)
        }
        return null
    }

    // Values that contain keys are resolved against the current state
    private fun getTextValidators(listAttrs: List<Map<String, *>>, observable: Observable<Map<String, Any?>>): Observable<List<TextValidator>> {
        // Every state emission rebuilds the whole validator list. Each field is resolved
        // separately: if its string holds keys, takeKeys returns them and the first key is looked
        // up in state. Otherwise the raw string passes through and the when below falls to its
        // else branch.
        return observable.map { state ->
            listAttrs.map { validatorAttrs ->
                val type = validatorAttrs["type"]?.let { typeString ->
                    if ((typeString as String).haveKeys()) {
                        typeString.takeKeys()
                    } else {
                        typeString
                    }
                }

                val error_message = validatorAttrs["error_message"]?.let { errorMessageString ->
                    if ((errorMessageString as String).haveKeys()) {
                        errorMessageString.takeKeys()
                    } else {
                        errorMessageString
                    }
                }

                val regex = validatorAttrs["regex"]?.let { regexString ->
                    if ((regexString as String).haveKeys()) {
                        regexString.takeKeys()
                    } else {
                        regexString
                    }
                }

                val function = validatorAttrs["function"]?.let { functionString ->
                    if ((functionString as String).haveKeys()) {
                        functionString.takeKeys()
                    } else {
                        functionString
                    }
                }

                val mask = validatorAttrs["mask"]?.let { maskString ->
                    if ((maskString as String).haveKeys()) {
                        maskString.takeKeys()
                    } else {
                        maskString
                    }
                }
                // A resolved key whose state value is absent gives "" rather than the raw
                // attribute. An empty key list falls back to the raw attribute string.
                TextValidator(
                    type =  when(type) {
                        is List<*> -> if(type.isNotEmpty()) getStateValue(state, type.first() as String) as String? ?: "" else validatorAttrs["type"] as String? ?: ""
                        else -> validatorAttrs["type"] as String? ?: ""
                    },
                    errorMessage =  when(error_message) {
                        is List<*> -> if(error_message.isNotEmpty()) getStateValue(state, error_message.first() as String) as String? ?: "" else validatorAttrs["error_message"] as String? ?: ""
                        else -> validatorAttrs["error_message"] as String? ?: ""
                    },
                    regex =  when(regex) {
                        is List<*> -> if(regex.isNotEmpty()) getStateValue(state, regex.first() as String) as String? ?: "" else validatorAttrs["regex"] as String? ?: "^(?!\\s*\$).+"
                        else -> validatorAttrs["regex"] as String? ?: "^(?!\\s*\$).+"
                    },
                    function =  when(function) {
                        is List<*> -> if(function.isNotEmpty()) getStateValue(state, function.first() as String) as String? ?: "" else validatorAttrs["function"] as String? ?: ""
                        else -> validatorAttrs["function"] as String? ?: ""
                    },
                    mask =  when(mask) {
                        is List<*> -> if(mask.isNotEmpty()) getStateValue(state, mask.first() as String) as String? ?: "" else validatorAttrs["mask"] as String? ?: ""
                        else -> validatorAttrs["mask"] as String? ?: ""
                    },
                )
            }
        }
    }

    /**
     * Only the first key in the visibility string is used. A missing state value maps to false,
     * and null is returned when visibility is not a string or the string holds no keys.
     */
    fun getStreamVisibility(model: BehaviorSubject<Map<String, *>>): Observable<Boolean>? {
        if (attrs.containsKey("visibility")) {
            val isVisible = attrs["visibility"] as? String ?: return null
            val texts = isVisible.takeKeys()
            return if (texts.isNotEmpty())
                // The cast throws if the state holds a non-Boolean value under that key.
                model.map { state ->
                    getStateValue(state, texts.first()) as Boolean? ?: false
                }
            else
                null
        }
        return null
    }

    /**
     * Returns null when there is no clearFocus event or its "key" yields no keys. Otherwise each
     * state emits true exactly when the state value at the first key equals the event's "value".
     */
    fun streamClearFocus(stateSubject: BehaviorSubject<Map<String, *>>): Observable<Boolean>? {
        return events?.clearFocus?.let {
            val keys = (it["key"] as String?)?.takeKeys() ?: emptyList()
            val value = it["value"]

            if (keys.isNotEmpty()) {
                // Equality uses ==, so a value of 1 in state does not match a "1" string in the
                // event.
                stateSubject.map { map -> getStateValue(map, keys.first()) == value }
            } else {
                null
            }
        }
    }

    /**
     * Unlike the other methods this returns one String, taken from the subject's current value at
     * call time. Later state changes are not reflected.
     */
    fun streamText(stateSubject: BehaviorSubject<Map<String, *>>): String? {
        if (attrs.containsKey("text")) {
            // The cast throws if "text" is present but not a string. A plain string with no keys
            // returns null rather than itself.
            val value = attrs["text"] as String
            val keys = value.takeKeys()
            return if (keys.isNotEmpty()) {
                stateSubject.value.getStateValue(keys.first()) as String?
            } else {
                null
            }
        }
        return null
    }

}
