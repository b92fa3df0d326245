/*
 * Abstract base for button view models that adds label text, a text style, an optional child
 * component, a shared screen-state subject and an optional click action to ComponentViewModel.
 */
package com.valrenix.components.models.button

import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.mappers.ButtonAttributes
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.text.TextStyle
import io.reactivex.subjects.BehaviorSubject

/**
 * dto and attributes are only handed to ComponentViewModel's constructor and are not stored as
 * properties here.
 */
abstract class BaseButtonComponentViewModelModel(
    open val text: String = "",
    open val buttonTextStyle: TextStyle = TextStyle(),
    open val buttonChildren: ComponentViewModel? = null,
    open val screenState: BehaviorSubject<Map<String, *>>,
    override var clickEvent: ActionModel? = null,
    dto: ViewDTO? = null,
    attributes: ButtonAttributes? = null
) : ComponentViewModel(dto, attributes)
