/*
 * Holds the settings for a card-number text input as an immutable data class, combining the shared
 * edit-text options it overrides with card-specific callbacks, initial text and actions tied to
 * card IIN changes. Only the screen-state subject, view information and attributes are passed to
 * the base class constructor.
 */
package com.valrenix.components.models.cardNumberEditText

import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.mappers.ViewAttributes
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.container.StatelessContainerComponentViewModel
import com.valrenix.components.models.editText.BaseEditTextComponentViewModelModel
import com.valrenix.components.models.text.BaseTextComponentViewModelModel
import com.valrenix.components.models.text.TextAlign
import com.valrenix.components.models.text.TextStyle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * viewInformation and attrs have no defaults, so every caller must supply them. Each instance that
 * omits screenState gets its own new BehaviorSubject, so inputs that should observe one screen
 * state must be handed the same subject; copy() keeps that same subject reference.
 */
data class CardNumberEditTextComponentViewModelModel(
    override val hint: String = "",
    override val hintStyle: TextStyle = TextStyle(),
    override val textAlign: TextAlign = TextAlign.left,
    override val style: TextStyle = TextStyle(),
    override val onChangeRegex: ((String) -> Unit)? = null,
    override val onFocusChange: ((Boolean) -> Unit)? = null,
    override val decorator: BoxDecorator? = null,
    override val cornerRadius: CornerRadius = CornerRadius(),
    override val label: BaseTextComponentViewModelModel? = null,
    override val allowedCharacters: String? = null,
    override val errorComponent: StatelessContainerComponentViewModel? = null,
    override val clearFocus: Observable<Boolean>? = null,
    override val focusableId: String? = null,
    override val inputType: Int = 1,
    val onChangeCardNumber: ((CardInformation?) -> Unit)? = null,
    val text: String = "",
    val onCardIinChange: List<ActionModel> = emptyList(),
    val screenState: BehaviorSubject<Map<String, *>> = BehaviorSubject.create(),
    val viewInformation: ViewDTO,
    val attrs: ViewAttributes
) : BaseEditTextComponentViewModelModel(
    parentState = screenState,
    viewInformation = viewInformation,
    attrs = attrs
)
