/*
 * Turns a page-controller view's raw attribute map and optional resolved style into the values
 * that view needs: size, weight, spacing, box decoration, start page, steps and child pages. Every
 * property is a getter, so each read parses the map again and builds new objects. Steps are first
 * converted from their maps, then linked to the actions passed in by id. Child pages are built
 * against the shared parent state stream. The two stream helpers map that state to the current
 * page index and focused id.
 */
package com.valrenix.components.mappers

import com.google.gson.Gson
import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.extensions.toDpDimension
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.base.BoxColorDecorator
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.pagecontroller.PageControllerStep
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class PageControllerAttributes(
    private val attributes: Map<String, *>,
    private val pagerStyle: StylePropsDTO? = null,
    private val parentState: BehaviorSubject<Map<String, *>>,
    private val styles: List<StyleRefDTO>? = null,
    private val actions: List<ActionModel>? = null
) {

    val width: Int?
        get() = pagerStyle?.width?.toDpDimension()

    val height: Int?
        get() = pagerStyle?.height?.toDpDimension()

    /**
     * A "weight" attribute takes precedence over the style's weight, which is truncated to an Int.
     */
    val weight: Int?
        get() {
            return (attributes["weight"] as Number?)?.toInt() ?: (pagerStyle?.weight)?.toInt()
        }

    val margin: SpaceModelView?
        get() {
            return pagerStyle?.margin?.toMap()
        }

    val padding: SpaceModelView?
        get() {
            return pagerStyle?.padding?.toMap()
        }

    val decorator: BoxDecorator
        get() {
            // A decorator declared in the style wins; otherwise one is built from the style's flat
            // border, background and stroke fields, each null when the style is absent.
            return pagerStyle?.decorator?.toView(pagerStyle)
                ?: BoxDecorator(
                    BoxColorDecorator(
                        borderColor = pagerStyle?.borderColor,
                        backgroundColor = pagerStyle?.backgroundColor,
                        color = pagerStyle?.color,
                        borderWidth = pagerStyle?.stroke?.toDpDimension()
                    )
                )
        }

    val cornerRadius: CornerRadius
        get() {
            return pagerStyle?.cornerRadius?.toView() ?: CornerRadius()
        }

    val initialPage: Int?
        get() {
            // The value is read as a Double and truncated, so 2.0 gives page 2; a missing key
            // gives null.
            return (attributes["initial_page"] as Double?)?.toInt()
        }


    val steps: List<PageControllerStep>
        get() {
            // Each step map is round-tripped through JSON to fill a PageControllerStep. Its
            // "next_action" and "previous_action" ids are then swapped for the matching
            // ActionModel objects. An id with no match becomes a null action.
            return if (attributes.containsKey("steps")) {
                (attributes["steps"] as List<Map<String, *>>).map { stepMap ->
                    val step =
                        Gson().fromJson(Gson().toJson(stepMap), PageControllerStep::class.java)
                    val nextActionId = stepMap["next_action"] as String?
                    val previousActionId = stepMap["previous_action"] as String?
                    step.copy(
                        nextAction = getActionFromId(nextActionId),
                        previousAction = getActionFromId(previousActionId)
                    )
                }

            } else emptyList()

        }

    /**
     * Each state emission becomes a page index, falling back to 0.0 when "current_index_page" is
     * absent.
     */
    fun getStreamCurrentPage(model: BehaviorSubject<Map<String, *>>): Observable<Double> =
        model.map { (it.getStateValue("current_index_page") as Double?) ?: 0.toDouble() }

    /**
     * Each state emission becomes the focused id, with a fixed fallback when "current_focus_id" is
     * absent.
     */
    fun getStreamCurrentFocusedId(model: BehaviorSubject<Map<String, *>>): Observable<String> =
        model.map { (it.getStateValue("current_focus_id") as String?) ?: "" }

    val pages: List<ComponentViewModel>
        get() {
            // Each page map is converted to a ViewDTO through JSON and built with the parent state
            // and styles. The actions list is not forwarded to pages.
            return if (attributes.containsKey("pages")) {
                (attributes["pages"] as List<Map<String, *>>).map {
                    val view =
                        Gson().fromJson(Gson().toJson(it), ViewDTO::class.java)
                    view.toView(
                        parentState = parentState,
                        components = styles
                    )
                }
            } else emptyList()
        }

    // Returns null when no action matches the id or there are no actions.
    private fun getActionFromId(id: String?): ActionModel? {
        return try {
            // `first` throws when nothing matches, and the catch turns that into null.
            actions?.first {
                it.id == id
            }
        } catch (e: Exception) {
            null
        }
    }
}
