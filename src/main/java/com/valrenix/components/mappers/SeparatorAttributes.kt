/*
 * Exposes a separator's text, margin and text style from nullable attributes and style. Every
 * getter falls back when a value is missing: the text and margin become null, and the text style
 * falls back to "#000000", 14f, weight 400 and "center".
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.text.TextStyle

internal class SeparatorAttributes(
    private val attrs: Map<String, Any?>?,
    private val style: StylePropsDTO? = null
) {
    val text: String? get() {
        return attrs?.get("text") as String?
    }

    val margin: SpaceModelView? get() {
        return style?.margin?.toMap()
    }

    val textStyle: TextStyle get() {
        val color = style?.color ?: "#000000"
        val fontSize = style?.fontSize?.toFloat() ?: 14f
        val fontWeight = style?.fontWeight?.toInt() ?: 400
        val textAlign = style?.textAlign ?: "center"

        return TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign
        )
    }
}
