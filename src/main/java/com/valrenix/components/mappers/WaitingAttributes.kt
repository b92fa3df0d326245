/*
 * Wraps a raw attribute map and reads waiting-screen fields from it. Absent text reads as an empty
 * string, and visibility defaults to shown.
 */
package com.valrenix.components.mappers

import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.dtos.ViewDTO
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class WaitingAttributes(private val attributes: Map<String, Any>) {
    val message: String
        get() = attributes["message"]?.toString() ?: ""

    /**
     * Returns null when visibility is absent or gives no keys. Otherwise it maps each model state
     * to the value at the first key, reading a missing value as false. Visibility must be a String
     * here.
     */
    fun getStreamVisibility(model: BehaviorSubject<Map<String, *>>): Observable<Boolean>? {
        if (attributes.containsKey("visibility")) {
            val keys = (attributes["visibility"] as String).takeKeys()
            if (keys.isNotEmpty()) {
                return model.map { state -> (state.getStateValue(keys.first())) as Boolean? ?: false }
            }
        }
        return null
    }

    val title: String
        get() = attributes["title"]?.toString() ?: ""

    /**
     * True unless visibility is present as a Boolean, so a String visibility counts as visible
     * here.
     */
    fun getVisibility(): Boolean {
        return if(attributes.containsKey("visibility") && attributes["visibility"] is Boolean) {
            attributes["visibility"] as Boolean
        } else true
    }


}

internal fun ViewDTO.toWaitingView(parentState: BehaviorSubject<Map<String, *>>?) = WaitingMapperKt.toWaitingView(this, parentState)
