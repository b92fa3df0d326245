/*
 * Wraps a view's raw attribute map and optional style, and reads the image resource id (empty when
 * absent) and the optional URL.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.StylePropsDTO

class ImageViewAttributes(
    private val attrs: Map<String, Any?>,
    private val style: StylePropsDTO? = null
) : ViewAttributes(attrs, style) {
    val resourceId: String
        get() = attrs["resource_id"]?.toString() ?: ""
    val resourceUrl: String?
        get() = attrs["url"]?.toString() ?: null
}
