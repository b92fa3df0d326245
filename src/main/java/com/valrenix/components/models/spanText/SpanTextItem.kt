/*
 * Holds one styled run of span text, optionally tied to a url or actionId.
 */
package com.valrenix.components.models.spanText

import com.valrenix.components.models.text.TextStyle

public class SpanTextItem(
    public val text: String,
    public val textStyle: TextStyle = TextStyle(),
    public val url: String? = null,
    public val actionId: String? = null
)
