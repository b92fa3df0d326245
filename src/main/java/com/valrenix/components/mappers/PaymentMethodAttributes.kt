/*
 * Turns a payment-method view's raw attribute map and optional style into display models: a text
 * label, an icon image and two radio images, plus a box decorator and a corner radius. Scalar
 * fields such as name, type and token are getters that reread the map on every access. The display
 * models are built once, at construction, from the values present then. Icon and radio sizes come
 * from the style-list entries whose ref matches the icon_style_ref and radio_style_ref attributes.
 * A selection stream can be derived from a shared state subject through the selected_state
 * attribute.
 */
package com.valrenix.components.mappers

import android.view.ViewGroup
import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.models.base.BoxColorDecorator
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.spaceOnly
import com.valrenix.components.models.imageView.StatelessImageComponentViewModelModel
import com.valrenix.components.models.text.StatelessTextComponentViewModelModel
import com.valrenix.components.models.text.TextDecorator
import com.valrenix.components.models.text.TextStyle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class PaymentMethodAttributes(private val attrs: Map<String, Any?>,
                                       private val style: StylePropsDTO? = null,
                                       list: List<StyleRefDTO>? = null) : ViewAttributes(attrs, style) {
    val name: String
        get() = attrs["name"]?.toString().orEmpty()
    val type: String
        get() = attrs[TYPE_PARAM]?.toString().orEmpty()
    val token: String
        get() = attrs[TOKEN_PARAM]?.toString().orEmpty()
    val icon: String
        get() = attrs["icon"]?.toString().orEmpty()

    /**
     * Declared before the image models because property initializers run in declaration order;
     * placed below them, these would still be null when iconView and the radio models read them,
     * and every size would fall back to WRAP_CONTENT.
     */
    private val iconStyle = list?.firstOrNull { it.ref == attrs["icon_style_ref"] }?.props
    private val radioIconStyle = list?.firstOrNull { it.ref == attrs["radio_style_ref"] }?.props

    /**
     * The label text is captured from name at construction. Without a style it falls back to
     * black, size 14f and weight 400. TextDecorator.valueOf throws IllegalArgumentException when
     * the style's textDecorator names no constant.
     */
    val text = StatelessTextComponentViewModelModel(
            width = ViewGroup.LayoutParams.WRAP_CONTENT,
            height = ViewGroup.LayoutParams.WRAP_CONTENT,
            text = name,
            style = TextStyle(
                    style?.color ?: "#000000",
                    fontSize = style?.fontSize?.toFloat() ?: 14f,
                    fontWeight = style?.fontWeight?.toInt() ?: 400,
                    letterSpacing = style?.letterSpacing?.toFloat(),
                    fontFamily = style?.fontFamily,
                    textDecorator = TextDecorator.valueOf(style?.textDecorator ?: "none")
            ),
            margin = spaceOnly(16)
    )

    val iconView = StatelessImageComponentViewModelModel().also {
        it.width = iconStyle?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
        it.height = iconStyle?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        it.resourceUrl = icon
    }

    val radioSelected = StatelessImageComponentViewModelModel().also {
        it.width = radioIconStyle?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
        it.height = radioIconStyle?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        it.resourceUrl = attrs["selected_radio_icon"]?.toString().orEmpty()
    }

    val radioUnselected = StatelessImageComponentViewModelModel().also {
        it.width = radioIconStyle?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
        it.height = radioIconStyle?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        it.resourceUrl = attrs["unselected_radio_icon"]?.toString().orEmpty()
    }
    /**
     * Only a stored Boolean true gives true; an absent or null entry gives false, and a
     * non-Boolean value makes the cast throw.
     */
    val formEnabled: Boolean
        get() = (attrs[FORM_ENABLED_PARAM] as Boolean?) == true
    val description: String
        get() = attrs[DESCRIPTION_PARAM]?.toString().orEmpty()
    val category: String
        get() = attrs[CATEGORY_PARAM]?.toString().orEmpty()
    val additionalData: Map<String, Any?>?
        get() = attrs[ADDITIONAL_DATA_PARAM] as Map<String, Any?>?
    val requireFields: Map<String, Any?>?
        get() = attrs[REQUIRE_FIELDS_PARAM] as Map<String, Any?>?
    val cornerRadius: CornerRadius
        get() = style?.cornerRadius?.let { it.toView() } ?: CornerRadius()

    /**
     * A decorator supplied by the style wins. Otherwise a color decorator is built from the
     * style's border, background, text color and stroke, which are all null when there is no
     * style.
     */
    val decorator: BoxDecorator
        get() = style?.let {
            if (it.decorator != null) {
                it.decorator!!.toView(it)
            } else {
                null
            }
        } ?: BoxDecorator(
                BoxColorDecorator(
                        style?.borderColor,
                        style?.backgroundColor,
                        style?.color,
                        style?.stroke
                )
        )

    // Emits the map stored under the first "selected_state" key, or an empty map when absent.
    fun getStreamSelectedPaymentMethod(stateSubject: BehaviorSubject<Map<String, *>>): Observable<Map<String, Any?>>? {
        if (attrs.containsKey("selected_state")) {
            // Only the first key path is used. A non-String selected_state value makes the cast
            // throw, and an absent key or an empty key list yields null rather than a stream.
            val keys: List<String> = takeKeys(attrs["selected_state"] as String)
            if (keys.isNotEmpty()) {
                return stateSubject.map { (getStateValue(it, keys.first()) as Map<String, Any?>?).orEmpty() }
            }
        }
        return null
    }
}
