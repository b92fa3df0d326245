/*
 * Reads checkbox settings from a view's raw attribute map on top of the shared ViewAttributes.
 * Icons and visibility are plain lookups, while the child view and the checked stream are built
 * against a parentState subject, so nested views and the checked flag share that state.
 */
package com.valrenix.components.mappers

import com.google.gson.Gson
import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.models.base.ComponentViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class CheckBoxViewAttributes(private val attributes: Map<String, Any?>,
                             private val style: StylePropsDTO? = null,
                             private val parentState: BehaviorSubject<Map<String, *>>,
                             private val styles: List<StyleRefDTO>? = null) : ViewAttributes(attributes, style) {
    val checkSelected: String
        get() = attributes["selected_check_icon"]?.toString() ?: ""

    val checkUnselected: String
        get() = attributes["unselected_check_icon"]?.toString() ?: ""

    @Suppress("UNCHECKED_CAST")
    val child: ComponentViewModel?
        get() =
            if (attributes.containsKey("child")) {
                // The child map is serialized to JSON with Gson and parsed back as a ViewDTO, then
                // built with the same parentState and styles; every read of this getter repeats
                // that work and yields a new view model.
                val childElement = attributes["child"] as Map<String, *>
                val json = Gson().toJson(childElement)
                val mapping = Gson().fromJson(json, ViewDTO::class.java)
                mapping.toView(parentState, styles)
            } else {
                null
            }


    fun getStreamChecked(model: BehaviorSubject<Map<String, *>>): Observable<Boolean>? {
        return if (attributes.containsKey("checked")) {
            // Only the first key taken from the checked string is used; no keys, or no checked
            // attribute, gives null instead of a stream.
            val checkedEventsKeys = takeKeys(attributes["checked"] as String)

            if (checkedEventsKeys.isNotEmpty()) {
                model.map {
                    // A missing or null state value maps to false.
                    it.getStateValue(checkedEventsKeys.first()) as Boolean? ?: false
                }
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Only a Boolean true counts as visible; an absent key or any other value, such as the string
     * "true", gives false.
     */
    val visibility: Boolean
        get() =
            attributes["visibility"] == true
}
