/*
 * Describes a checkbox component for rendering: layout sizes, spacing, decoration, the two icon
 * sources, an observable selection stream, optional child content and a shared parent state
 * subject. At construction it turns the view's event description into a callback that writes each
 * checked value into that parent state. Equality, hashing and text output are written out by hand
 * over every constructor property.
 */
package com.valrenix.components.models.checkbox

import com.valrenix.components.dtos.EventsDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.extensions.updateStateMap
import com.valrenix.components.mappers.CheckBoxViewAttributes
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

data class CheckBoxComponentViewModel(
    override val key: String? = null,
    override var width: Int = -1,
    override var height: Int = -2,
    override var margin: SpaceModelView = spaceEmpty(),
    override var padding: SpaceModelView = spaceEmpty(),
    override val decorator: BoxDecorator? = null,
    val selectedIconSource: String? = null,
    val unSelectedIconSource: String? = null,
    val isSelected: Observable<Boolean>?,
    val children: ComponentViewModel? = null,
    val parentState: BehaviorSubject<Map<String, *>>?,
    val viewInformation: ViewDTO? = null,
    val attrs: CheckBoxViewAttributes? = null
) : ComponentViewModel() {

    /**
     * Stays null when viewInformation or its events are null, so callers must null-check before
     * invoking; being a var, it can be replaced after construction.
     */
    var onCheckedChange: ((Boolean) -> Unit)? = null

    init {
        onCheckedChange = viewInformation?.events?.mapOnChange(parentState)
    }

    // Writes the checked state into the parent state under the keys of the selected and change events.
    private fun EventsDTO.mapOnChange(state: BehaviorSubject<Map<String, *>>?): (Boolean) -> Unit {
        return {
            // Here `it` is the checked Boolean passed to the callback; when the key list is null
            // or empty the step emits nothing.
            selected?.takeKeys()
                ?.takeIf { it.isNotEmpty() }
                ?.let { keys ->
                    state?.onNext(state.value.updateStateMap(keys, it))
                }
            // Runs after the selected step and reads state.value again, so it builds on the map
            // that step just emitted; when both events have keys, subscribers see two separate
            // emissions per toggle.
            change
                ?.takeKeys()
                ?.takeIf { it.isNotEmpty() }
                ?.let { keys ->
                    state?.onNext(state.value.updateStateMap(keys, it))
                }
        }
    }

    /**
     * Compares every constructor property in turn; onCheckedChange is left out because it is
     * derived in init from viewInformation and parentState, which are already compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckBoxComponentViewModel) return false

        if (key != other.key) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (margin != other.margin) return false
        if (padding != other.padding) return false
        if (decorator != other.decorator) return false
        if (selectedIconSource != other.selectedIconSource) return false
        if (unSelectedIconSource != other.unSelectedIconSource) return false
        if (isSelected != other.isSelected) return false
        if (children != other.children) return false
        if (parentState != other.parentState) return false
        if (viewInformation != other.viewInformation) return false
        if (attrs != other.attrs) return false

        return true
    }

    /**
     * Folds the same properties as equals so equal models hash alike, with null counting as 0; for
     * example, a null key with width -1 gives 31 * 0 + (-1) = -1 before height is mixed in.
     */
    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + margin.hashCode()
        result = 31 * result + padding.hashCode()
        result = 31 * result + (decorator?.hashCode() ?: 0)
        result = 31 * result + (selectedIconSource?.hashCode() ?: 0)
        result = 31 * result + (unSelectedIconSource?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (children?.hashCode() ?: 0)
        result = 31 * result + (parentState?.hashCode() ?: 0)
        result = 31 * result + (viewInformation?.hashCode() ?: 0)
        result = 31 * result + (attrs?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the constructor properties in declaration order and omits onCheckedChange.
     */
    override fun toString(): String {
        return "CheckBoxComponentViewModel(" +
            "key=$key, " +
            "width=$width, " +
            "height=$height, " +
            "margin=$margin, " +
            "padding=$padding, " +
            "decorator=$decorator, " +
            "selectedIconSource=$selectedIconSource, " +
            "unSelectedIconSource=$unSelectedIconSource, " +
            "isSelected=$isSelected, " +
            "children=$children, " +
            "parentState=$parentState, " +
            "viewInformation=$viewInformation, " +
            "attrs=$attrs" +
        ")"
    }
}
