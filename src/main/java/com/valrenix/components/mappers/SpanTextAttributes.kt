/*
 * Reads span-text settings from a raw attribute map: the alignment, the width from the view's
 * style, and a list of text runs whose styles are looked up by reference in the shared style list.
 * Each property is a getter, so the map is read again on every access.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.models.spanText.SpanTextItem
import com.valrenix.components.models.text.TextAlign
import com.valrenix.components.models.text.TextDecorator
import com.valrenix.components.models.text.TextStyle

internal class SpanTextAttributes(
    private val attrs: Map<String, Any?>,
    private val styles: List<StyleRefDTO>? = null,
    private val style: StylePropsDTO? = null
) {

    private fun getStyle(styleRef: String?) : TextStyle {
        // With no style_ref the run gets a default TextStyle, not the fallback values built below.
        if(styleRef == null) return TextStyle()

        val style = styles?.firstOrNull { it.ref == styleRef }?.props

        return TextStyle(
            color = style?.color ?: "#000000",
            fontSize = style?.fontSize?.toFloat() ?: 14F,
            fontWeight = style?.fontWeight?.toInt() ?: 400,
            letterSpacing =  style?.letterSpacing?.toFloat(),
            fontFamily = style?.fontFamily,
            textDecorator = TextDecorator.valueOf(style?.textDecorator ?: "none")
        )
    }

    val width: Int?
        get()=  style?.width

    val textAlign : TextAlign
        get() {
            return TextAlign.valueOf(attrs["text_align"]?.toString() ?: "left")
        }

    val textList : List<SpanTextItem>
        get() {
            if (attrs.containsKey("text_list")) {
                // Each entry in text_list becomes one SpanTextItem: absent text becomes an empty
                // string, while url and action_id stay null.
                val list = attrs["text_list"] as List<Map<String, *>>
                return list.map {
                    SpanTextItem(
                        text = (it["text"] as String?) ?: "",
                        textStyle = getStyle(it["style_ref"] as String?),
                        url = it["url"] as String?,
                        actionId = it["action_id"] as String?,
                    )
                }
            }
            return emptyList()
        }
}
