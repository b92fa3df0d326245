/*
 * Collects switch settings from attributes and style: the decorator and corner radius come from
 * the style, the options and default selection come from the map, and a helper turns one state
 * value into a stream.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.switchmodel.SwitchOption
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class SwitchAttributes(
    attributes: Map<String, Any?>, style: StylePropsDTO? = null
) : ViewAttributes(attributes, style) {
    val decorator = style?.decorator?.let { toView(it, style) }
    val cornerRadius = style?.cornerRadius?.let {
        toView(it)
    } ?: CornerRadius()
    /**
     * An option with no key or description gets an empty string for that field.
     */
    val options = (attributes["options"] as List<Map<String, String>>).map { stringMap ->
        SwitchOption(
            key = stringMap["key"] ?: "",
            description = stringMap["description"] ?: ""
        )
    }
    val defaultSelected = attributes["default_selected"] as String?
    fun streamStringFromState(
        stateSubject: BehaviorSubject<Map<String, *>>,
        key: String
    ): Observable<String>? {
        // Emits the state value for the key, or an empty string when it is absent, and drops
        // consecutive repeats.
        return stateSubject.map { state ->
            state.getStateValue(key) as String? ?: ""
        }.distinctUntilChanged()
    }
}
