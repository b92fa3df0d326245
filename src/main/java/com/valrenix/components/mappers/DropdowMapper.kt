/*
 * Builds dropdown view models from a ViewDTO: toDropdownView picks the DTO's matching style props
 * and wraps them with the raw attributes in DropdownViewAttributes, and createView then reads each
 * field from there with fallbacks. The option converters turn raw maps into DropdownOption values.
 */
package com.valrenix.components.mappers

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.dropdown.DropdownComponentViewModel
import com.valrenix.components.models.dropdown.DropdownOption
import io.reactivex.subjects.BehaviorSubject

/**
 * Width and height use the DTO value first, then the styled attribute, then MATCH_PARENT or
 * WRAP_CONTENT. Weight is one minus the attribute: 0.3 gives 0.7, and none gives 0. The default
 * selection is looked up only when a subject is given, and missing options become an empty list.
 */
private fun createView(dto: ViewDTO, attributes: DropdownViewAttributes, subject: BehaviorSubject<Map<String, *>>?) =
    DropdownComponentViewModel(
        key = dto.key,
        width = dto.width ?: attributes.width ?: MATCH_PARENT,
        height = dto.height ?: attributes.height ?: WRAP_CONTENT,
        weight = 1f - (attributes.weight ?: 1f),
        margin = attributes.margin ?: spaceEmpty(),
        padding = attributes.padding ?: spaceEmpty(),
        decorator = attributes.decorator,
        cornerRadius = attributes.cornerRadius,
        dropDownViewModel = attributes.dropDownText,
        label = attributes.label,
        listItem = attributes.listItem,
        keySelected = attributes.keySelected,
        options = attributes.options?.toMap() ?: listOf(),
        defaultSelected = subject?.let { attributes.getDefaultSelected(it) },
        parentState = subject,
        viewInformation = dto,
        attrs = attributes,
        placeholder = attributes.placeholder,
        validators = attributes.validator,
        errorComponent = attributes.errorComponent,
        focusableId = attributes.focusableId
    )

fun ViewDTO.toDropdownView(
    subject: BehaviorSubject<Map<String, *>>?,
    styleRef: List<StyleRefDTO>? = null
): DropdownComponentViewModel {
    // Props come from the first style whose ref equals this DTO's styleRef, and are null when
    // there is no list or no match.
    val styleProps = styleRef?.firstOrNull { it.ref == this.styleRef }?.props
    val viewAttributes = DropdownViewAttributes(
        attributes = attributes,
        dropDownStyle = styleProps,
        styles = styleRef
    )
    return createView(
        dto = this,
        attributes = viewAttributes,
        subject = subject
    )
}

/**
 * A non-String key or a non-Map metadata throws ClassCastException, but a non-String description
 * or edit text becomes null.
 */
fun List<Map<String, *>>.toMap(): List<DropdownOption> =
    this.map { dropdownOptionData ->
        DropdownOption(
            key = dropdownOptionData["key"] as String?,
            description = dropdownOptionData["description"] as? String,
            editTextDescription = dropdownOptionData["edit_text_description"] as? String,
            metadata = dropdownOptionData["metadata"] as Map<String, *>?
        )
    }

fun Map<String, *>.toOption(): DropdownOption =
    DropdownOption(
        key = this["key"] as String?,
        description = this["description"] as? String,
        editTextDescription = this["edit_text_description"] as? String,
        metadata = this["metadata"] as Map<String, *>?
    )
