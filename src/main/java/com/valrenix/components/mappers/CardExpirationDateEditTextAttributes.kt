/*
 * Turns a card expiration date field's raw attribute map and style references into display-ready
 * values: text style, label, error row, hint, decorator, keyboard type and validators. The
 * constructor resolves the label, error message and error icon styles from the shared style list,
 * using the refs named in the attributes. The label and error parts exist only when their style
 * ref matches. Most other values are getters that re-read the attribute map on each access. Two
 * methods tie the field to a shared state subject: one reads bound text from the current state,
 * and the other turns state emissions into a clear-focus signal.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.EventsDTO
import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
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

internal class CardExpirationDateEditTextAttributes(
    private val attrs: Map<String, Any?>,
    private val style: StylePropsDTO? = null,
    rawStyles: List<StyleRefDTO>? = null,
    private val events: EventsDTO? = null
): ViewAttributes(attrs, style) {

    /**
     * Each lookup takes the first style whose ref equals the attribute's ref. If the attribute is
     * absent, the ref is compared against null, and with no style list the result is null.
     */
    private val labelStyle = rawStyles?.find{ it.ref == attrs[LABEL_STYLE_REF] as String? }?.props
    private val errorLabelStyle = rawStyles?.find{ it.ref == attrs[ERROR_MESSAGE_STYLE_REF] as String? }?.props
    private val errorIconStyle = rawStyles?.find{ it.ref == attrs[ERROR_ICON_STYLE_REF] as String? }?.props
    /**
     * Main text style: every missing style property falls back to a fixed default, e.g. no font
     * size gives 14f and no weight gives 400. TextDecorator.valueOf throws for a name that is not
     * one of its enum constants.
     */
    val textStyle: TextStyle = TextStyle(
        color = style?.color ?: "#000000",
        fontSize = style?.fontSize?.toFloat() ?: 14f,
        fontWeight = style?.fontWeight?.toInt() ?: 400,
        letterSpacing = style?.letterSpacing?.toFloat(),
        textDecorator = TextDecorator.valueOf(style?.textDecorator ?: "none"),
        fontFamily = style?.fontFamily
    )

    /**
     * Always the default TextStyle, so the field's style has no effect on the hint.
     */
    val hintStyle: TextStyle = TextStyle()
    /**
     * Built only when a label style was found; a styled label with no label attribute shows empty
     * text. Its defaults mirror the main text style, plus left alignment, and TextAlign.valueOf
     * throws for an unknown name.
     */
    val label: StatelessTextComponentViewModelModel? = labelStyle?.let {
        StatelessTextComponentViewModelModel(
            text = attrs[LABEL] as String? ?: "",
            width = it.width ?: -1,
            height = it.height ?: -2,
            margin = it.margin?.let{ m -> m.toMap() } ?: spaceEmpty(),
            padding = it.padding?.let{ m -> m.toMap() } ?: spaceEmpty(),
            decorator = it.decorator?.let{ m -> m.toView(it) } ?: null,
            textStyle = TextStyle(
                color = it.color ?: "#000000",
                fontSize = it.fontSize?.toFloat() ?: 14f,
                fontWeight = it.fontWeight?.toInt() ?: 400,
                letterSpacing = it.letterSpacing?.toFloat(),
                textDecorator = TextDecorator.valueOf(it.textDecorator ?: "none"),
                fontFamily = it.fontFamily
            ),
            textAlign = TextAlign.valueOf(it.textAlign ?: "left")
        )
    }

    /**
     * Starts with empty text, so any error message must be set after construction. It exists only
     * when the error message style ref resolves.
     */
    val errorLabel: StatelessTextComponentViewModelModel? = errorLabelStyle?.let {
        StatelessTextComponentViewModelModel(
            text = "",
            width = it.width ?: -1,
            height = it.height ?: -2,
            margin = it.margin?.let{ m -> m.toMap() } ?: spaceEmpty(),
            padding = it.padding?.let{ m -> m.toMap() } ?: spaceEmpty(),
            decorator = it.decorator?.let{ m -> m.toView(it) } ?: null,
            textStyle = TextStyle(
                color = it.color ?: "#000000",
                fontSize = it.fontSize?.toFloat() ?: 14f,
                fontWeight = it.fontWeight?.toInt() ?: 400,
                letterSpacing = it.letterSpacing?.toFloat(),
                textDecorator = TextDecorator.valueOf(it.textDecorator ?: "none"),
                fontFamily = it.fontFamily
            ),
            textAlign = TextAlign.valueOf(it.textAlign ?: "left")
        )
    }

    /**
     * The icon's resource comes from the error_icon attribute and may be null even when the icon
     * style exists.
     */
    val errorIcon: StatelessImageComponentViewModelModel? = errorIconStyle?.let {
        val resourceUrl = attrs[ERROR_ICON] as String?
        StatelessImageComponentViewModelModel(
            styles = it,
            decorator = it.decorator?.toView(it)
        ).apply { this.resourceUrl = resourceUrl }
    }

    /**
     * Computed on every read, so each access yields a new container. The icon comes before the
     * label in the horizontal row, and with neither styled there is no error component.
     */
    val errorComponent: StatelessContainerComponentViewModel?
        get() = when {
            errorIcon != null && errorLabel != null -> StatelessContainerComponentViewModel(
                children = listOf<ComponentViewModel>(errorIcon, errorLabel),
                width = -2,
                height = -2,
                gravity = ContainerGravity.center_vertical,
                orientation = ContainerOrientation.horizontal
            )
            errorIcon != null -> StatelessContainerComponentViewModel(
                children = listOf(errorIcon),
                width = -2,
                height = -2,
                gravity = ContainerGravity.center_vertical,
                orientation = ContainerOrientation.horizontal
            )
            errorLabel != null -> StatelessContainerComponentViewModel(
                children = listOf(errorLabel),
                width = -2,
                height = -2,
                gravity = ContainerGravity.center_vertical,
                orientation = ContainerOrientation.horizontal
            )
            else -> null
        }
    val focusableId: String? = attrs[FOCUSABLE_ID] as String?
    val hint: String
        get() = attrs[PLACEHOLDER]?.toString() ?: ""

    /**
     * Null when there is no style or the style has no decorator.
     */
    val decorator: BoxDecorator?
        get() = style?.let {
            it.decorator?.toView(it)
        }

    /**
     * Falls back to a default CornerRadius when none is set.
     */
    val cornerRadius: CornerRadius
        get() = style?.cornerRadius?.toView() ?: CornerRadius()

    val keyboardType: String?
        get() = attrs[KEYBOARD_TYPE] as String?

    val text: String
        get() = attrs[TEXT]?.toString() ?: ""
    val validator: List<TextValidator>?
        get() {
            // The validators attribute is read as a list of maps and converted; an absent
            // attribute yields null.
            val data = attrs[VALIDATORS] as List<Map<String, String>>?
            return data?.toValidator()
        }

    /**
     * Returns null when no clearFocus event is configured or its key yields no state keys.
     * Otherwise every state emission maps to whether the value stored at the first key equals the
     * event's value: e.g. an event value of true with state holding true there emits true, and
     * anything else emits false. Only the first key is consulted.
     */
    fun streamClearFocus(stateSubject: BehaviorSubject<Map<String, *>>): Observable<Boolean>? {
        val event = events?.clearFocus ?: return null
        val matchKey = (event[KEY] as String?)?.takeKeys() ?: emptyList()
        val equalsValue = event[VALUE]
        return when {
            matchKey.isNotEmpty() -> stateSubject.map {
                it.getStateValue(matchKey.first()) == equalsValue
            }
            else -> null
        }
    }

    fun streamText(stateSubject: BehaviorSubject<Map<String, *>>): String {
        return when {
            // Without a text attribute the result is always empty. The attribute must be a String
            // here: if it yields state keys, the state value at the first key is returned,
            // otherwise the literal text.
            attrs.containsKey(TEXT) -> {
                val title = attrs[TEXT] as String
                val keys = title.takeKeys()
                when {
                    // Reads the subject's current value once, so later state changes do not update
                    // the returned text. A missing or null state value gives an empty string.
                    keys.isNotEmpty() -> stateSubject.value.getStateValue(keys.first()) as String? ?: ""
                    else -> attrs[TEXT]?.toString() ?: ""
                }
            }
            else -> ""
        }
    }
    /**
     * Keys read from the attribute map and from the clearFocus event map.
     */
    companion object {
        const val LABEL_STYLE_REF = "label_style_ref"
        const val ERROR_MESSAGE_STYLE_REF = "error_message_style_ref"
        const val ERROR_ICON_STYLE_REF = "error_icon_style_ref"
        const val FOCUSABLE_ID = "focusable_id"
        const val VALUE = "value"
        const val KEY = "key"
        const val TEXT = "text"
        const val LABEL = "label"
        const val ERROR_ICON = "error_icon"
        const val PLACEHOLDER = "placeholder"
        const val KEYBOARD_TYPE = "keyboard_type"
        const val VALIDATORS = "validators"
    }
}
