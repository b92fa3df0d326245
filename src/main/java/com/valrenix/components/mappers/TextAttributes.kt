/*
 * Derives text view settings from attributes and style. The corner radius, box decorator,
 * alignment and text style come from the style with fixed defaults. The text can be a template
 * whose ${key} placeholders are filled from a state stream. Properties are getters, so they are
 * recomputed on every read.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.text.TextAlign
import com.valrenix.components.models.text.TextDecorator
import com.valrenix.components.models.text.TextStyle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class TextAttributes(
    private val attrs: Map<String, Any?>,
    private val style: StylePropsDTO? = null,
) : ViewAttributes(attrs, style) {
    val cornerRadius: CornerRadius
        get() = style?.cornerRadius?.let {
            toView(it)
        } ?: CornerRadius()
    val decorator: BoxDecorator?
        get() = style?.let { style ->
            style.decorator?.let {
                toView(it, style)
            }
        }
    val text: String
        get() = attrs["text"]?.toString() ?: ""

    /**
     * Returns null when the text attribute is absent or takeKeys finds no keys in it.
     */
    fun streamText(stateSubject: BehaviorSubject<Map<String, *>>): Observable<String>? {
        if (attrs.containsKey("text")) {
            val text = attrs["text"] as String
            val keys = text.takeKeys()
            if (keys.isNotEmpty()) {
                return stateSubject.map { state ->
                    var result = text
                    for (key in keys) {
                        result = result.replace("\${$key}", (state.getStateValue(key) as String? ?: ""))
                    }
                    result
                }
            }
        }
        return null
    }

    val textAlign: TextAlign
        get() = TextAlign.valueOf(
            style?.textAlign  ?: "left"
        )

    val textStyle: TextStyle
        get() {
            return TextStyle(
                color = style?.color ?: "#000000",
                fontSize = style?.fontSize?.toFloat() ?: 14F,
                fontWeight = style?.fontWeight?.toInt() ?: 400,
                letterSpacing = style?.letterSpacing?.toFloat(),
                fontFamily = style?.fontFamily,
                textDecorator = TextDecorator.valueOf(style?.textDecorator ?: "none")
            )
        }

}
