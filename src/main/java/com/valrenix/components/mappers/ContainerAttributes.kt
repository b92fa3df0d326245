/*
 * Reads a container's raw attribute map and its resolved style to produce the typed values a
 * container view model needs: orientation, visibility (fixed or bound to state), children,
 * decoration, corner radius, gravity, scroll and spacing. Every getter reads the map or style
 * again on each call, except orientation, which is resolved once at construction. Children are
 * built recursively through ViewDTO.toView with the same parent state, styles and actions, so
 * nested components share one state subject.
 */
package com.valrenix.components.mappers

import com.google.gson.Gson
import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.extensions.toDpDimension
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.base.BoxColorDecorator
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.container.ContainerGravity
import com.valrenix.components.models.container.ContainerOrientation
import com.valrenix.payments.base.extensions.orZero
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class ContainerAttributes(
    private val attributes: Map<String, *>,
    private val parentState: BehaviorSubject<Map<String, *>>,
    private val styles: List<StyleRefDTO>? = null,
    private val containerStyle: StylePropsDTO? = null,
    private val containerOrientation: ContainerOrientation? = null,
    private val actions: List<ActionModel>? = null,
) : ViewAttributes(attributes, containerStyle) {

    /**
     * An orientation passed in by the caller wins. Otherwise the "orientation" attribute is
     * matched, and a missing or unrecognised value such as "grid" falls back to vertical.
     */
    private val orientation: ContainerOrientation = containerOrientation ?: attributes.takeIf { it.containsKey("orientation") }
        ?.let {
            when (attributes["orientation"]) {
                "vertical" -> ContainerOrientation.vertical
                "horizontal" -> ContainerOrientation.horizontal
                "stack" -> ContainerOrientation.stack
                else -> ContainerOrientation.vertical
            }
        } ?: ContainerOrientation.vertical

    fun getOrientation() = orientation

    /**
     * Returns a stream only when "visibility" is a string whose takeKeys result is non-empty, and
     * otherwise returns null. Only the first key is read from each state map the model emits, and
     * a missing or null value there maps to false.
     */
    fun getStreamVisibility(model: BehaviorSubject<Map<String, *>>): Observable<Boolean>? {
        attributes.takeIf { it.containsKey("visibility") }
            ?.let {
                val visibility = (it["visibility"] as? String) ?: return null
                visibility.takeKeys()
                    .takeIf { it.isNotEmpty() }
                    ?.let { keys ->
                        return model.map { (getStateValue(it, keys.first()) as Boolean?) ?: false }
                    }
            }
        return null
    }

    /**
     * Only a Boolean "visibility" counts. A missing value or a string binding yields true, so
     * state-bound visibility must go through getStreamVisibility instead.
     */
    fun getVisibility() = attributes.takeIf { it.containsKey("visibility") && it["visibility"] is Boolean }
        ?.let {
            attributes["visibility"] as Boolean
        } ?: true

    fun getChildren(): List<ComponentViewModel> =
        attributes.takeIf { it.containsKey("children") }
            ?.let {
                val data = attributes["children"] as List<Map<String, *>>
                data.map {
                    // Each child map is round-tripped through JSON with Gson to become a ViewDTO.
                    // It is then built with this container's parent state, styles and actions.
                    val viewDTO = Gson().fromJson(Gson().toJson(it), ViewDTO::class.java)
                    viewDTO.toView(parentState, styles, actions)
                }
            }.orEmpty()

    fun getCornerRadius(): CornerRadius =
        containerStyle?.cornerRadius?.toView() ?: CornerRadius()

    /**
     * A decorator in the style takes precedence. Without one, a single colour decoration is built
     * from the style's colours and stroke, and all of these are null when there is no style.
     */
    fun getDecorator(): BoxDecorator =
        containerStyle?.decorator?.toView(containerStyle) ?: BoxDecorator(
            active = BoxColorDecorator(
                borderColor = containerStyle?.borderColor,
                backgroundColor = containerStyle?.backgroundColor,
                color = containerStyle?.color,
                borderWidth = containerStyle?.stroke?.toDpDimension(),
            )
        )

    /**
     * Gravity follows the orientation passed to the constructor, not the resolved one. Vertical
     * reads "align_y" (default "top"), any other orientation reads "align_x" (default "left"), and
     * with no orientation passed the result is left. valueOf throws IllegalArgumentException for a
     * name that is not a ContainerGravity constant.
     */
    fun getGravity(): ContainerGravity {
        return containerOrientation?.let {
            return if (it == ContainerOrientation.vertical) {
                ContainerGravity.valueOf(attributes["align_y"] as String? ?: "top")
            } else {
                ContainerGravity.valueOf(attributes["align_x"] as String? ?: "left")
            }
        } ?: ContainerGravity.left
    }

    /**
     * Only a Boolean true enables scrolling; the string "true" does not.
     */
    fun getScroll(): Boolean = attributes["scroll"] == true

    /**
     * Only Double values are read, which is what Gson yields for JSON numbers, and they are
     * truncated, so 8.9 gives 8. A missing or non-Double value reaches orZero as null.
     */
    fun getSpace() = (attributes["space"] as? Double)?.toInt().orZero()

}
