/*
 * Builds the child view models of a phone-input component from its raw attribute map and style: a
 * label, an optional error row made of an error icon and an error label, a dropdown, and a corner
 * radius. The error parts are styled by looking up refs stored in the attributes in the shared
 * style list, and a part whose style is not found stays null. The dropdown's config map is turned
 * into a ViewDTO through Gson and mapped with the same parent state and style list. Fields are
 * computed once at construction, while getDropDown and getErrorComponent build new objects on
 * every call.
 */
package com.valrenix.components.mappers

import android.view.ViewGroup
import com.google.gson.Gson
import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.container.ContainerGravity
import com.valrenix.components.models.container.ContainerOrientation
import com.valrenix.components.models.container.StatelessContainerComponentViewModel
import com.valrenix.components.models.dropdown.DropdownComponentViewModel
import com.valrenix.components.models.imageView.StatelessImageComponentViewModelModel
import com.valrenix.components.models.text.StatelessTextComponentViewModelModel
import com.valrenix.components.models.text.TextAlign
import com.valrenix.components.models.text.TextDecorator
import com.valrenix.components.models.text.TextStyle
import io.reactivex.subjects.BehaviorSubject

/**
 * The same attributes and style are passed to EditTextViewAttributes, which supplies the shared
 * edit-text settings such as keyboardType.
 */
internal class PhoneInputAttributes(
    private val attributes: Map<String, Any?>,
    phoneInputStyle: StylePropsDTO? = null,
    private val styles: List<StyleRefDTO>? = null,
    private val parentState: BehaviorSubject<Map<String, *>>
) :
    EditTextViewAttributes(attributes, phoneInputStyle) {

    /**
     * The constructor parameter is not a property, so it is kept here for getCornerRadius to read
     * after construction.
     */
    private val phoneInputStyle = phoneInputStyle
    /**
     * Takes the first style whose ref equals the "error_message_style_ref" attribute. The result
     * is null when styles is null or nothing matches, and a non-string attribute value makes the
     * cast throw.
     */
    private val errorLabelStyle = styles?.find {
        it.ref == attributes["error_message_style_ref"] as String?
    }?.props

    /**
     * This is the same first-match lookup, keyed by the "error_icon_style_ref" attribute.
     */
    private val errorIconStyle = styles?.find {
        it.ref == attributes["error_icon_style_ref"] as String?
    }?.props

    /*
    * Define View elements
    * */
    val errorIcon: StatelessImageComponentViewModelModel? = errorIconStyle?.let {
        // The icon exists only when its style was found. Its resourceUrl is set after construction
        // from the "error_icon" attribute and may be null.
        StatelessImageComponentViewModelModel(
            decorator = it.decorator?.toView(it),
        ).apply {
            resourceUrl = attributes["error_icon"] as String?
        }
    }

    /**
     * The error label starts with empty text. Missing style values fall back to MATCH_PARENT
     * width, WRAP_CONTENT height, "#000000", 14f and weight 400. TextDecorator.valueOf and
     * TextAlign.valueOf throw if the style holds a name that is not an enum constant.
     */
    val errorLabel: StatelessTextComponentViewModelModel? = errorLabelStyle?.let {
        StatelessTextComponentViewModelModel(
            width = it.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
            height = it.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            margin = it.margin?.toMap() ?: spaceEmpty(),
            padding = it.padding?.toMap() ?: spaceEmpty(),
            decorator = it.decorator?.toView(it),
            style = TextStyle(
                color = it.color ?: "#000000",
                fontSize = it.fontSize?.toFloat() ?: 14.0f,
                fontWeight = it.fontWeight?.toInt() ?: 400,
                letterSpacing = it.letterSpacing?.toFloat(),
                fontFamily = it.fontFamily,
                textDecorator = TextDecorator.valueOf(it.textDecorator ?: "none")
            ),
            textAlign = TextAlign.valueOf(it.textAlign ?: "left"),
            text = ""
        )
    }

    /**
     * The label is styled by the phone input's own style, not a separate ref, and takes its text
     * from the "label" attribute, defaulting to "". It is null when there is no style.
     */
    val label: StatelessTextComponentViewModelModel? = phoneInputStyle?.let {
        StatelessTextComponentViewModelModel(
            width = it.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
            height = it.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            margin = it.margin?.toMap() ?: spaceEmpty(),
            padding = it.padding?.toMap() ?: spaceEmpty(),
            decorator = it.decorator?.toView(it),
            style = TextStyle(
                color = it.color ?: "#000000",
                fontSize = it.fontSize?.toFloat() ?: 14.0f,
                fontWeight = it.fontWeight?.toInt() ?: 400,
                letterSpacing = it.letterSpacing?.toFloat(),
                fontFamily = it.fontFamily,
                textDecorator = TextDecorator.valueOf(it.textDecorator ?: "none")
            ),
            textAlign = TextAlign.valueOf(it.textAlign ?: "left"),
            text = attributes["label"] as String? ?: ""
        )
    }

    /**
     * All four corners are 0f when there is no style or the style has no cornerRadius.
     */
    fun getCornerRadius(): CornerRadius {
        return phoneInputStyle?.cornerRadius?.toView()
            ?: CornerRadius(0.0f, 0.0f, 0.0f, 0.0f)
    }

    /**
     * This is true only when the value is the Boolean true; an absent key, null or a string all
     * give false.
     */
    val visibility: Boolean
        get() = this.attributes["visibility"] == true

    fun getDropDown(): DropdownComponentViewModel {
        // This is an unchecked cast, so an absent or null "dropdown_config" throws here.
        val dropdown_config = attributes["dropdown_config"] as Map<String, Any?>
        // The map is serialized to JSON and parsed back so that the nested untyped map becomes a
        // typed ViewDTO. The width and height from the config are then always replaced by
        // MATCH_PARENT and WRAP_CONTENT.
        val view = Gson().run {
            val dto = fromJson(
                this.toJson(dropdown_config).toString(),
                ViewDTO::class.java
            ).copy(
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // The full style list and parent state are passed on so the dropdown can resolve its
            // own style refs and share state. The cast throws if the config maps to another
            // component type.
            dto.toView(parentState, styles) as DropdownComponentViewModel
        }
        return view
    }

    /**
     * With both parts present, the row holds the icon then the label. With only one present, the
     * row holds just that one, and with neither it is null. For example, a found icon style with
     * no label style gives a container with children [errorIcon].
     */
    fun getErrorComponent(): StatelessContainerComponentViewModel? {
        return if (errorLabel == null || errorIcon == null) {
            if (errorIcon != null) {
                StatelessContainerComponentViewModel(
                    width = ViewGroup.LayoutParams.WRAP_CONTENT,
                    height = ViewGroup.LayoutParams.WRAP_CONTENT,
                    children = listOf(errorIcon),
                    orientation = ContainerOrientation.horizontal,
                    gravity = ContainerGravity.center_vertical
                )
            } else if (errorLabel != null) {
                StatelessContainerComponentViewModel(
                    width = ViewGroup.LayoutParams.WRAP_CONTENT,
                    height = ViewGroup.LayoutParams.WRAP_CONTENT,
                    children = listOf(errorLabel),
                    orientation = ContainerOrientation.horizontal,
                    gravity = ContainerGravity.center_vertical
                )
            } else {
                return null
            }
        } else {
            StatelessContainerComponentViewModel(
                width = ViewGroup.LayoutParams.WRAP_CONTENT,
                height = ViewGroup.LayoutParams.WRAP_CONTENT,
                children = listOf(errorIcon, errorLabel),
                orientation = ContainerOrientation.horizontal,
                gravity = ContainerGravity.center_vertical
            )
        }

    }
}
