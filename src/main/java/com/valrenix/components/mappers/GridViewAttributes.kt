/*
 * Reads grid layout settings from a raw attribute map and sizing and decoration from an optional
 * resolved style. Every member is a getter, so each read recomputes its value. Children are
 * rebuilt on every access by converting each raw child map into a ViewDTO and mapping it with the
 * same parent state, styles and actions.
 */
package com.valrenix.components.mappers

import com.google.gson.Gson
import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.base.BoxColorDecorator
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.gridView.GridOrientation

import io.reactivex.subjects.BehaviorSubject

class GridViewAttributes (
    private val attrs: Map<String, Any?>,
    private val parentState: BehaviorSubject<Map<String, *>>,
    private val styles: List<StyleRefDTO>? = null,
    private val gridStyle: StylePropsDTO? = null,
    private val actions: List<ActionModel>? = null
){
    val width: Int? get() = gridStyle?.width
    val height: Int? get() = gridStyle?.height
    /**
     * Uses the style's own decorator when there is one; otherwise it builds a colour decorator
     * from the style's border, colour and stroke fields, which are all null without a style.
     */
    val decorator: BoxDecorator get() = gridStyle?.let { it.decorator?.toView(gridStyle) } ?: BoxDecorator(
        BoxColorDecorator(
            borderColor = gridStyle?.borderColor,
            color = gridStyle?.color,
            backgroundColor = gridStyle?.backgroundColor,
            borderWidth = gridStyle?.stroke,
            ),
        )
    val padding: SpaceModelView? get() = gridStyle?.padding?.toMap()
    val margin: SpaceModelView? get() = gridStyle?.margin?.toMap()
    val cornerRadius: CornerRadius get() = gridStyle?.cornerRadius?.toView() ?: CornerRadius()

    /**
     * The string must exactly match a GridOrientation constant name or valueOf throws; an absent
     * key gives vertical.
     */
    val main_axies: GridOrientation get() = if (attrs.containsKey("main_axies")) GridOrientation.valueOf(attrs["main_axies"] as String) else GridOrientation.vertical
    /**
     * A present value must be a Double or the cast throws; a JSON number 3 read by Gson into a map
     * arrives as 3.0. Absent keys give 0.0.
     */
    val cross_axis_count: Double get() = if (attrs.containsKey("column_count")) attrs["column_count"] as Double else 0.0
    val main_spacing: Double get() = if (attrs.containsKey("column_space")) attrs["column_space"] as Double else 0.0
    val cross_spacing: Double get() = if (attrs.containsKey("row_space")) attrs["row_space"] as Double else 0.0
    /**
     * Only a Boolean true turns scrolling on; the string "true" or a missing key gives false.
     */
    val scroll: Boolean get() = attrs["scroll"] == true
    /**
     * A missing or non-list children value gives an empty list.
     */
    val children: List<ComponentViewModel> get() = (attrs["children"] as? List<*>)?.map {
        // Round-trip the raw child map through JSON to obtain a typed ViewDTO
        val viewDTO: ViewDTO = Gson().fromJson(Gson().toJson(it), ViewDTO::class.java)
        viewDTO.toView(parentState, styles, actions) } ?: emptyList()
}
