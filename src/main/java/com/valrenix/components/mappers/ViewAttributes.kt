/*
 * Base for per-component attribute wrappers, exposing the layout values they share. Size and
 * spacing come only from the style props, while weight prefers the raw attribute.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.models.base.SpaceModelView

abstract class ViewAttributes(
    private val attrs: Map<String, *> = emptyMap<String, Any?>(),
    private val style: StylePropsDTO? = null
){
    val width : Int?
        get() = style?.width

    val height: Int?
        get() = style?.height

    /**
     * The safe cast means a weight stored as an Int or Double is ignored and the style weight is
     * used instead.
     */
    val weight: Float?
        get() = attrs["weight"] as? Float ?: style?.weight

    val margin: SpaceModelView?
        get() = style?.margin?.toMap()

    val padding: SpaceModelView?
        get() = style?.padding?.toMap()
}
