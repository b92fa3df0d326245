/*
 * Models a switch whose choices come from a list of key and description pairs. At construction,
 * the view's events become the callback onOptionSelected, which is invoked with a chosen key. That
 * callback pushes an updated map into the shared parentState subject, so every subscriber to that
 * subject receives the new selection.
 */
package com.valrenix.components.models.switchmodel

import com.valrenix.components.dtos.EventsDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.extensions.updateStateMap
import com.valrenix.components.mappers.ViewAttributes
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

data class StatelessSwitchComponentViewModel(
    override val key: String? = null,
    override var width: Int = -1,
    override var height: Int = -2,
    override var margin: SpaceModelView = spaceEmpty(),
    override var padding: SpaceModelView = spaceEmpty(),
    override val decorator: BoxDecorator? = null,
    override val cornerRadius: CornerRadius = CornerRadius(),
    val options: List<SwitchOption>,
    var defaultSelected: String?,
    val onSelected: Observable<String>?,
    val parentState: BehaviorSubject<Map<String, *>>?,
    val viewAttributes: ViewAttributes,
    val viewInformation: ViewDTO
) : ComponentViewModel(viewInformation, viewAttributes) {
    /**
     * Stays null when the view has no events, so callers must check it before invoking; it is
     * assigned once, in init.
     */
    var onOptionSelected: ((String) -> Unit)? = null

    init {
        onOptionSelected =
            when (val event = viewInformation.events) {
                null -> {
                    null
                }
                else -> {
                    mapOnChange(event, this.parentState)
                }
            }
    }

    // Writes the chosen option key into the parent state under the keys named by the event's "selected" path.
    private fun mapOnChange(event: EventsDTO, parentState: BehaviorSubject<Map<String, *>>?): (String) -> Unit {
        // The keys are recomputed on every call from event.selected, with a missing path treated
        // as an empty string.
        return { value: String ->
            val keys = (event.selected ?: "").takeKeys()

            // With no keys, or with a null parentState, a selection changes nothing.
            if (keys.isNotEmpty()) {
                parentState?.let {
                    it.onNext(it.value.updateStateMap(keys, value))
                }
            }
        }
    }
}
