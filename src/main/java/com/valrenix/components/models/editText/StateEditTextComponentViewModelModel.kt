/*
 * Describes one editable text field as an immutable value: hint, text styles, alignment, box look,
 * optional label, character and length limits, error view and input type, plus reactive sources
 * for clearing focus, visibility and a changing validator list. Parent state, view information and
 * attributes go unchanged to the base model; only weight is computed here.
 */
package com.valrenix.components.models.editText

import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.mappers.ViewAttributes
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.container.StatelessContainerComponentViewModel
import com.valrenix.components.models.text.BaseTextComponentViewModelModel
import com.valrenix.components.models.text.TextAlign
import com.valrenix.components.models.text.TextStyle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * inputType, streamValidator, parentState, viewInformation and attrs have no defaults, so callers
 * must pass them, though streamValidator and parentState may be null. An attribute weight of 0.25
 * gives 0.75, and a missing one, or one of 1 or more that leaves no share, gives 1.
 */
data class StateEditTextComponentViewModelModel(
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
        override val clearFocus: Observable<Boolean>? = null,
        override val onFocusChange: ((Boolean) -> Unit)? = null,
        override val focusableId: String? = null,
        override val inputType: Int,
        val streamValidator: Observable<List<TextValidator>>?,
        val visibility: Observable<Boolean>? = null,
        val validators: List<TextValidator?>? = null,
        val text: String? = null,
        val parentState: BehaviorSubject<Map<String, *>>?,
        val viewInformation: ViewDTO,
        val attrs: ViewAttributes
) : BaseEditTextComponentViewModelModel(
        parentState = parentState,
        viewInformation = viewInformation,
        attrs = attrs
) {

    // Share left over after the weight set in the attributes, or the whole when none is left.
    override val weight: Float = (1f - (attrs.weight ?: 0f)).takeIf { it > 0 } ?: 1f

}
