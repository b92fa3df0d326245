/*
 * Turns a raw attribute map, an optional direct style, style references and events into view-ready
 * values for a card number text input. At construction it resolves three referenced styles by
 * matching attribute refs against the styleRef list, then builds the optional label, error label
 * and error icon from them; the main text style comes from the direct style. Text and focus
 * clearing are read from a shared state BehaviorSubject when called, and errorComponent groups
 * whichever error parts exist. Properties initialise in declaration order, so these style lookups
 * must stay above the models that read them.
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
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.container.ContainerGravity
import com.valrenix.components.models.container.ContainerOrientation
import com.valrenix.components.models.container.StatelessContainerComponentViewModel
import com.valrenix.components.models.imageView.StatelessImageComponentViewModelModel
import com.valrenix.components.models.text.StatelessTextComponentViewModelModel
import com.valrenix.components.models.text.TextAlign
import com.valrenix.components.models.text.TextDecorator
import com.valrenix.components.models.text.TextStyle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class CardNumberEditTextAttributes(
    private val attrs: Map<String, Any?>,
    private val style: StylePropsDTO? = null,
    styleRef: List<StyleRefDTO>? = null,
    private val events: EventsDTO? = null
) : ViewAttributes(attrs, style) {

    /**
     * The first styleRef entry whose ref equals the attribute wins; with no list or no match the
     * props are null and the dependent model below is null too. A non-String attribute value makes
     * the cast throw.
     */
    private val labelStyle = styleRef?.find { it.ref == attrs["label_style_ref"] as String? }?.props
    private val errorLabelStyle = styleRef?.find { it.ref == attrs["error_message_style_ref"] as String? }?.props
    private val errorIconStyle = styleRef?.find { it.ref == attrs["error_icon_style_ref"] as String? }?.props
    val attributes: Map<String, Any?> = attrs
    val hintStyle: TextStyle = TextStyle()

    val label: StatelessTextComponentViewModelModel? = labelStyle?.let { styleValue ->
        val labelWidth = styleValue.width ?: -1
        val labelHeight = styleValue.height ?: -2
        val labelMargin: SpaceModelView =
            styleValue.margin?.let { toMap(it) }
                ?: spaceEmpty()
        val labelPadding: SpaceModelView =
            styleValue.padding?.let { toMap(it) }
                ?: spaceEmpty()
        val labelDecorator: BoxDecorator? =
            styleValue.decorator?.let { decoratorDTO ->
                toView(
                    decoratorDTO,
                    styleValue
                )
            }
        val labelTextStyle: TextStyle =
            TextStyle(
                color = styleValue.color ?: "#000000",
                fontSize = styleValue.fontSize?.toFloat() ?: 14f,
                fontWeight = styleValue.fontWeight?.toInt() ?: 400,
                letterSpacing = styleValue.letterSpacing?.toFloat(),
                fontFamily = styleValue.fontFamily,
                textDecorator = TextDecorator.valueOf(styleValue.textDecorator ?: "none")
            )
        // Same rule as the decorator: an absent align means "left", any unknown name throws.
        val labelTextAlign = TextAlign.valueOf(styleValue.textAlign ?: "left")
        // A missing "label" attribute gives an empty label, yet the label model still exists
        // because it depends only on the style lookup.
        val labelText: String = attrs["label"] as String? ?: ""
        StatelessTextComponentViewModelModel(
            width = labelWidth,
            height = labelHeight,
            margin = labelMargin,
            padding = labelPadding,
            textAlign = labelTextAlign,
            decorator = labelDecorator,
            style = labelTextStyle,
            text = labelText
        )
    }

    /**
     * Built from the direct style with the same fallbacks as the label, so with no style at all
     * this is black, 14, weight 400, no decoration.
     */
    val textStyle: TextStyle =
        TextStyle(
            color = style?.color ?: "#000000",
            fontSize = style?.fontSize?.toFloat() ?: 14f,
            fontWeight = style?.fontWeight?.toInt() ?: 400,
            letterSpacing = style?.letterSpacing?.toFloat(),
            fontFamily = style?.fontFamily,
            textDecorator = TextDecorator.valueOf(style?.textDecorator ?: "none")
        )

    /**
     * Built exactly like the label but from the error-message style reference.
     */
    val errorLabel: StatelessTextComponentViewModelModel? = errorLabelStyle?.let { styleValue ->
        val labelWidth = styleValue.width ?: -1
        val labelHeight = styleValue.height ?: -2
        val labelMargin: SpaceModelView =
            styleValue.margin?.let { toMap(it) }
                ?: spaceEmpty()
        val labelPadding: SpaceModelView =
            styleValue.padding?.let { toMap(it) }
                ?: spaceEmpty()
        val labelDecorator: BoxDecorator? =
            styleValue.decorator?.let { decoratorDTO ->
                toView(
                    decoratorDTO,
                    styleValue
                )
            }
        val labelTextStyle: TextStyle =
            TextStyle(
                color = styleValue.color ?: "#000000",
                fontSize = styleValue.fontSize?.toFloat() ?: 14f,
                fontWeight = styleValue.fontWeight?.toInt() ?: 400,
                letterSpacing = styleValue.letterSpacing?.toFloat(),
                fontFamily = styleValue.fontFamily,
                textDecorator = TextDecorator.valueOf(styleValue.textDecorator ?: "none")
            )
        val labelTextAlign = TextAlign.valueOf(styleValue.textAlign ?: "left")
        // The error text always starts empty here, whatever the attributes hold.
        val labelText: String = ""
        StatelessTextComponentViewModelModel(
            width = labelWidth,
            height = labelHeight,
            margin = labelMargin,
            padding = labelPadding,
            textAlign = labelTextAlign,
            decorator = labelDecorator,
            style = labelTextStyle,
            text = labelText
        )
    }

    /**
     * The icon's image address comes from the "error_icon" attribute; the decorator is only built
     * when the referenced style has one.
     */
    val errorIcon: StatelessImageComponentViewModelModel? = errorIconStyle?.let { styleValue ->
        val iconDecorator = styleValue.decorator?.let { toView(it, styleValue) }
        StatelessImageComponentViewModelModel(iconDecorator).apply {
            resourceUrl = this@CardNumberEditTextAttributes.attrs["error_icon"] as String?
            width = styleValue.width ?: -1
            height = styleValue.height ?: -2
        }
    }

    /**
     * Read once at construction, unlike hint and text below, which reread the map on every access.
     */
    val focusableId: String? = attrs["focusable_id"] as String?
    val keyboardType: String? = attrs["keyboard_type"] as String?

    val hint: String get() = attrs["placeholder"]?.toString() ?: ""
    /**
     * toString accepts any value type, so a numeric "text" attribute becomes its string form.
     */
    val text: String get() = attrs["text"]?.toString() ?: ""
    /**
     * Expects a nested map holding a "value" entry; any other shape, or a non-String value, yields
     * null through the safe casts.
     */
    val allowedCharacters: String? get() = (attrs["allowed_characters"] as? Map<String, Any?>)?.get("value") as? String

    // Resolves the text either from the state (when "text" holds keys) or from the raw attribute.
    fun streamText(stateSubject: BehaviorSubject<Map<String, *>>): String {
        return if (attrs.containsKey("text")) {
            // A non-String "text" is read through its string form, and null as empty. Only the
            // first key found is used.
            val foundKey = takeKeys(attrs["text"]?.toString() ?: "")

            if (foundKey.isNotEmpty()) {
                // Reads a single snapshot of the subject's current value rather than subscribing,
                // so later state changes need another call.
                stateSubject.value.getStateValue(foundKey.first()) as String?
                    ?: ""
            } else {
                attrs["text"]?.toString() ?: ""
            }
        } else {
            ""
        }
    }

    // Emits whether the state value under the configured key equals the configured value.
    fun streamClearFocus(stateSubject: BehaviorSubject<Map<String, *>>): Observable<Boolean>? {
        // The smart cast on events works because it is a private val; a clearFocus map whose "key"
        // is missing or yields no keys also returns null.
        return if (events?.clearFocus != null) {
            val eventsMap: Map<String, Any?> = events.clearFocus
            val foundKey = (eventsMap["key"] as String?)?.let { takeKeys(it) } ?: emptyList()
            val value = eventsMap["value"]

            if (foundKey.isNotEmpty()) {
                // Every state emission maps to a Boolean with no deduplication, and a
                // BehaviorSubject hands new subscribers its latest state first. For example, if
                // "value" is true and the state under the key is true, a subscriber immediately
                // gets true.
                stateSubject.map { state -> getStateValue(state, foundKey.first()) == value }
            } else
                null
        } else {
            null
        }
    }

    /**
     * Falls back to a default CornerRadius when there is no style or it has no corner radius.
     */
    val cornerRadius: CornerRadius get() = style?.cornerRadius?.let { toView(it) } ?: CornerRadius()
    /**
     * Recomputed on every access, so each read builds a new decorator.
     */
    val decorator: BoxDecorator? get() = style?.decorator?.let { toView(it, style) }
    val errorComponent: StatelessContainerComponentViewModel?
        get() {
            // The icon always comes before the label. With only a label the list holds just that
            // label, and with neither part the getter returns null instead of an empty container.
            val list: List<ComponentViewModel> = when {
                errorIcon != null && errorLabel != null -> listOf(errorIcon, errorLabel)
                errorIcon != null -> listOf(errorIcon)
                errorLabel != null -> listOf(errorLabel)
                else -> return null
            }

            // Both sizes are -2, and children are centred vertically in a row; a new container is
            // built on every access.
            return StatelessContainerComponentViewModel(
                width = -2,
                height = -2,
                orientation = ContainerOrientation.horizontal,
                children = list,
                gravity = ContainerGravity.center_vertical
            )
        }
}
