/*
 * Holds the whole setup of a stateless edit-text component as one immutable value: text, hint,
 * styles, input limits, validators and a focus callback. Only parentState, viewInformation and
 * attrs go to the base constructor, while the other base members are overridden here with
 * defaults.
 */
package com.valrenix.components.models.editText

import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.mappers.EditTextViewAttributes
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.container.StatelessContainerComponentViewModel
import com.valrenix.components.models.text.BaseTextComponentViewModelModel
import com.valrenix.components.models.text.TextAlign
import com.valrenix.components.models.text.TextStyle
import io.reactivex.subjects.BehaviorSubject

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * onFocusChange lambda, which compares by reference. parentState, viewInformation and attrs have
 * no default and must always be passed, though parentState may be null.
 */
data class StatelessEditTextComponentViewModelModel(
    override val hint: String = "",
    override val hintStyle: TextStyle = TextStyle(),
    override val textAlign: TextAlign = TextAlign.left,
    override val style: TextStyle = TextStyle(),
    override val decorator: BoxDecorator? = null,
    override val cornerRadius: CornerRadius = CornerRadius(),
    override val label: BaseTextComponentViewModelModel? = null,
    override val allowedCharacters: String? = null,
    override val maxLength: Int? = null,
    override val errorComponent: StatelessContainerComponentViewModel? = null,
    override val onFocusChange: ((Boolean) -> Unit)? = null,
    override val focusableId: String? = null,
    override val inputType: Int = 1,
    val text: String = "",
    val parentState: BehaviorSubject<Map<String, *>>?,
    val validators: List<TextValidator>? = null,
    val viewInformation: ViewDTO,
    val attrs: EditTextViewAttributes
) : BaseEditTextComponentViewModelModel(
    parentState = parentState,
    viewInformation = viewInformation,
    attrs = attrs
)
