/*
 * Reads a radio group's attribute map: the selected key, static visibility or a visibility stream
 * derived from parent state, the orientation, the check position, and the children. Each child is
 * mapped recursively through ViewDTO.toView with the same parent state.
 */
package com.valrenix.components.mappers

import com.google.gson.Gson
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.container.ContainerOrientation
import com.valrenix.components.models.radioGroup.SelectionPosition
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class RadioGroupAttributes(
    private val attributes: Map<String, Any?>,
    private val parentState: BehaviorSubject<Map<String, *>>
) {

    val keySelected: String?
        get() = attributes.get("selected") as String?

    fun getVisibility(): Boolean {
        // This defaults to true unless "visibility" holds a Boolean, so a string expression there
        // counts as visible.
        return if (attributes.containsKey("visibility") && attributes["visibility"] is Boolean) {
            attributes["visibility"] as Boolean
        } else {
            true
        }
    }

    /**
     * Computed once at construction, this is horizontal whenever the key exists and the value is
     * anything but "vertical", including null or "horizontal". An absent key gives vertical.
     */
    private val orientation: ContainerOrientation = if (attributes.containsKey("orientation") && attributes["orientation"] != "vertical") {
        ContainerOrientation.horizontal
    }else{
        ContainerOrientation.vertical
    }

    fun getOrientation(): ContainerOrientation {
        return orientation
    }

    /**
     * A missing or null value gives left. Unknown names make valueOf throw, and a non-string value
     * makes the cast throw.
     */
    fun getRadioPosition() : SelectionPosition{
        return if (attributes["check_position"] != null){
            SelectionPosition.valueOf(attributes["check_position"] as String)
        } else {
            SelectionPosition.left
        }
    }
    /**
     * Each child map is round-tripped through Gson into a ViewDTO and mapped without a style list.
     * An absent key gives an empty list, but a key holding null makes the cast throw.
     */
    fun getChildren() : List<ComponentViewModel>{
        return if (attributes.containsKey("children")){
            (attributes["children"] as List<Map<String, Any?>>).map { rawDto ->
                val dto = Gson().run {
                    fromJson(
                        this.toJson(rawDto).toString(),
                        ViewDTO::class.java
                    )
                }
                dto.toView(parentState)
            }
        }else{
            emptyList()
        }
    }
    /**
     * This reads "visibility" as a string expression, and a Boolean there makes the cast throw.
     * Only the first key found by takeKeys is used. Each state emission is mapped to that key's
     * value, with null giving false. The result is null when the attribute is absent or holds no
     * keys.
     */
    fun getStreamVisibility(model : BehaviorSubject<Map<String, *>> ): Observable<Boolean>? {
        return if (attributes.containsKey("visibility")){
             val stateDictionary = takeKeys(
                attributes["visibility"] as String
            )
            if (stateDictionary.isNotEmpty()) {
                val keyOriginState = stateDictionary.first()
                model.map { it.getStateValue(keyOriginState) as Boolean? ?: false }
            }else{
                null
            }
        }else{
            null
        }
    }
}

internal fun ViewDTO.toRadioGroupView(parentState: BehaviorSubject<Map<String, *>>) = RadioGroupMapperKt.toRadioGroupView(this, parentState)
