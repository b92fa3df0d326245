/*
 * Models a phone-number input that pairs a dropdown with a nested edit-text model and overrides
 * the base model's decorator, corner radius, label, error container and input type. The parent
 * state subject, view information and attributes go straight into the
 * BaseEditTextComponentViewModelModel constructor.
 */
package com.valrenix.components.models.phoneInput

import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.mappers.ViewAttributes
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.container.StatelessContainerComponentViewModel
import com.valrenix.components.models.dropdown.DropdownComponentViewModel
import com.valrenix.components.models.editText.BaseEditTextComponentViewModelModel
import com.valrenix.components.models.text.BaseTextComponentViewModelModel
import io.reactivex.subjects.BehaviorSubject

/**
 * parentState is nullable but has no default, so callers must pass it, even as null, and
 * inputType, viewInformation and attrs are required. As a data class, its equals, hashCode and
 * copy cover only these constructor properties.
 */
data class StatelessPhoneInputViewModelModel(
    override val decorator: BoxDecorator? = null,
    override val cornerRadius: CornerRadius = CornerRadius(),
    override val label: BaseTextComponentViewModelModel? = null,
    override val errorComponent: StatelessContainerComponentViewModel? = null,
    override val inputType: Int,
    val dropDown: DropdownComponentViewModel? = null,
    val editText: BaseEditTextComponentViewModelModel? = null,
    val parentState: BehaviorSubject<Map<String, *>>?,
    val viewInformation: ViewDTO,
    val attrs: ViewAttributes,
) : BaseEditTextComponentViewModelModel(
    parentState = parentState,
    viewInformation = viewInformation,
    attrs = attrs
)
