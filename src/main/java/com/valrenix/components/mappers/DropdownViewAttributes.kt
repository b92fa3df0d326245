/*
 * Turns a raw attribute map plus an optional list of style references into the view models a
 * dropdown needs: a label, a list-item template, the selected-text view, an error row, a
 * placeholder option, the options and the validators. Each "*_style_ref" attribute is matched
 * against the ref of the supplied styles, and any property missing from a style falls back to a
 * fixed default. The label, list item, selected text and error parts are built once, at
 * construction. The cornerRadius, decorator, errorComponent and raw attribute getters are
 * recomputed on every read.
 */
package com.valrenix.components.mappers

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
import com.valrenix.components.models.dropdown.DropdownOption
import com.valrenix.components.models.editText.TextValidator
import com.valrenix.components.models.imageView.StatelessImageComponentViewModelModel
import com.valrenix.components.models.text.StatelessTextComponentViewModelModel
import com.valrenix.components.models.text.TextAlign
import com.valrenix.components.models.text.TextDecorator
import com.valrenix.components.models.text.TextStyle
import io.reactivex.subjects.BehaviorSubject

/**
 * The attribute map and dropdown style are also passed to ViewAttributes, so the shared attribute
 * handling and this class read the same values.
 */
class DropdownViewAttributes(
    private val attributes: Map<String, Any?>,
    private val dropDownStyle:  StylePropsDTO? = null,
    styles: List<StyleRefDTO>? = null,
) : ViewAttributes(attributes, dropDownStyle) {
    /**
     * Each lookup takes the first style whose ref equals the string under its key. It yields null
     * when styles is null or no ref matches. A non-string value under the key throws
     * ClassCastException at construction.
     */
    private val labelStyle = styles?.firstOrNull { it.ref == attributes["label_style_ref"] as String? }?.props
    private val listItemStyle = styles?.firstOrNull { it.ref == attributes["option_style_ref"] as String? }?.props
    private val errorLabelStyle = styles?.firstOrNull { it.ref == attributes["error_message_style_ref"] as String? }?.props
    private val errorIconStyle = styles?.firstOrNull { it.ref == attributes["error_icon_style_ref"] as String? }?.props

    /**
     * Plain let, not ?.let, so the label is always built, even without a matching style. Its text
     * is the placeholder attribute. TextDecorator.valueOf and TextAlign.valueOf need exact enum
     * constant names, so an unknown name such as "Left" throws IllegalArgumentException.
     */
    val label = labelStyle.let {
        StatelessTextComponentViewModelModel(
            width = it?.width ?: -1,
            height = it?.height ?: -2,
            margin = it?.margin?.toMap() ?: spaceEmpty(),
            padding = it?.padding?.toMap() ?: spaceEmpty(),
            decorator = it?.decorator?.toView(it),
            textStyle = TextStyle(
                color = it?.color ?: "#000000",
                fontSize = it?.fontSize?.toFloat() ?: 14f,
                fontWeight = it?.fontWeight?.toInt() ?: 400,
                letterSpacing = it?.letterSpacing?.toFloat(),
                fontFamily = it?.fontFamily,
                textDecorator = TextDecorator.valueOf(it?.textDecorator ?: "none"),
                maxLines = 1,
                textAlign = "center",
            ),
            textAlign = TextAlign.valueOf(it?.textAlign ?: "left"),
            text = attributes["placeholder"] as String? ?: "",
        )
    }

    /**
     * Unlike label, this is null when no option style matches. Its text is left empty because it
     * serves as a styling template for each option.
     */
    val listItem = listItemStyle?.let {
        StatelessTextComponentViewModelModel(
            width = it.width ?: -1,
            height = it.height ?: -2,
            margin = it.margin?.toMap() ?: spaceEmpty(),
            padding = it.padding?.toMap() ?: spaceEmpty(),
            decorator = it.decorator?.toView(it),
            textStyle = TextStyle(
                color = it.color ?: "#000000",
                fontSize = it.fontSize?.toFloat() ?: 14f,
                fontWeight = it.fontWeight?.toInt() ?: 400,
                letterSpacing = it.letterSpacing?.toFloat(),
                fontFamily = it.fontFamily,
                textDecorator = TextDecorator.valueOf(it.textDecorator ?: "none"),
            ),
            textAlign = TextAlign.valueOf(it.textAlign ?: "left"),
            text = "",
        )
    }

    /**
     * Only the text properties of the dropdown style are used here. The corner radius and
     * decorator are exposed separately through the getters below.
     */
    val dropDownText = dropDownStyle.let {
        StatelessTextComponentViewModelModel(
            width = -1,
            height = -2,
            textStyle = TextStyle(
                color = it?.color ?: "#000000",
                fontSize = it?.fontSize?.toFloat() ?: 14f,
                fontWeight = it?.fontWeight?.toInt() ?: 400,
                letterSpacing = it?.letterSpacing?.toFloat(),
                fontFamily = it?.fontFamily,
                textDecorator = TextDecorator.valueOf(it?.textDecorator ?: "none"),
                maxLines = 1,
                textAlign = "center",
            ),
            textAlign = TextAlign.valueOf(it?.textAlign ?: "left"),
            text = "",
        )
    }

    val focusableId = attributes["focusable_id"] as String?

    val cornerRadius: CornerRadius
        get() = dropDownStyle?.cornerRadius?.toView() ?: CornerRadius()

    /**
     * The whole style is passed to toView, so the decorator conversion can read other style
     * properties as well.
     */
    val decorator: BoxDecorator?
        get() = dropDownStyle?.decorator?.toView(dropDownStyle)

    /**
     * Returns null when "default_selected" is absent. Otherwise the first key extracted by
     * takeKeys is looked up in the parent state's current map, and the result is converted with
     * toOption. A non-string "default_selected" value throws on the cast.
     */
    fun getDefaultSelected(parentState: BehaviorSubject<Map<String, *>>): DropdownOption? {
        return if (attributes.containsKey("default_selected")) {
            val stateKey = (attributes["default_selected"] as String).takeKeys().firstOrNull()
            // Reads parentState.value directly, so the subject is expected to already hold a value
            // when this is called.
            val raw = stateKey?.let { parentState.value.getStateValue(it) } as Map<String, Any?>?
            raw?.toOption()
        } else null
    }

    private val errorIcon = errorIconStyle?.let {
        StatelessImageComponentViewModelModel(
            decorator = it.decorator?.toView(it),
            styles = it,
        ).apply {
            // resourceUrl is set after construction through apply instead of being passed to the
            // constructor.
            resourceUrl = attributes["error_icon"] as String?
        }
    }

    private val errorLabel = errorLabelStyle?.let {
        StatelessTextComponentViewModelModel(
            width = it.width ?: -1,
            height = it.height ?: -2,
            margin = it.margin?.toMap() ?: spaceEmpty(),
            padding = it.padding?.toMap() ?: spaceEmpty(),
            decorator = it.decorator?.toView(it),
            textStyle = TextStyle(
                color = it.color ?: "#000000",
                fontSize = it.fontSize?.toFloat() ?: 14f,
                fontWeight = it.fontWeight?.toInt() ?: 400,
                letterSpacing = it.letterSpacing?.toFloat(),
                fontFamily = it.fontFamily,
                textDecorator = TextDecorator.valueOf(it.textDecorator ?: "none"),
            ),
            textAlign = TextAlign.valueOf(it.textAlign ?: "left"),
            text = "",
        )
    }

    /**
     * Returns a new container on each read. With both parts present, the icon comes first, then
     * the label, in a -1 by -1 row. With only one part present, that part sits alone in a -2 by -2
     * row. With neither, the result is null.
     */
    val errorComponent: StatelessContainerComponentViewModel?
        get() = when {
            errorIcon != null && errorLabel != null -> {
                StatelessContainerComponentViewModel(
                    gravity = ContainerGravity.center_vertical,
                    orientation = ContainerOrientation.horizontal,
                    width = -1,
                    height = -1,
                    children = listOf<ComponentViewModel>(errorIcon, errorLabel),
                )
            }
            errorIcon != null -> {
                StatelessContainerComponentViewModel(
                    width = -2,
                    height = -2,
                    orientation = ContainerOrientation.horizontal,
                    gravity = ContainerGravity.center_vertical,
                    children = listOf(errorIcon),
                )
            }
            errorLabel != null -> {
                StatelessContainerComponentViewModel(
                    width = -2,
                    height = -2,
                    gravity = ContainerGravity.center_vertical,
                    orientation = ContainerOrientation.horizontal,
                    children = listOf(errorLabel),
                )
            }
            else -> null
        }

    /**
     * The raw key string is returned unchanged; no state lookup is done here.
     */
    val keySelected: String?
        get() = attributes["key_selected"] as String?

    val options: List<Map<String, Any?>>?
        get() = attributes["options"] as List<Map<String, Any?>>?

    val placeholder: DropdownOption
        get() = DropdownOption(
            "placeholder",
            attributes["placeholder"] as String? ?: "",
            null,
            null,
        )

    /**
     * Null when "validators" is absent. A present list is converted by toValidator.
     */
    val validator: List<TextValidator>?
        get() = (attributes["validators"] as List<Map<String, String>>?)?.toValidator()

    /**
     * True only when the attribute is the Boolean true. For example, the string "true" or a
     * missing key both give false.
     */
    val visibility
        get() = attributes["visibility"] == true
}
