/*
 * A concrete button view model that adds an optional Boolean stream, streamEnable, to the base
 * button fields and exposes the view DTO and button attributes as its own properties.
 */
package com.valrenix.components.models.button

import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.mappers.ButtonAttributes
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.text.TextStyle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Only screenState, viewInformation and attributes go to the base constructor. Text, style and
 * children come from this class's overrides, and clickEvent keeps the base default of null.
 */
data class StateButtonComponentViewModelModel(
    override val decorator: BoxDecorator? = null,
    override val cornerRadius: CornerRadius = CornerRadius(),
    override val text: String,
    override val buttonTextStyle: TextStyle = TextStyle(),
    override val buttonChildren: ComponentViewModel? = null,
    override val screenState: BehaviorSubject<Map<String, *>>,
    val streamEnable: Observable<Boolean>?,
    val viewInformation: ViewDTO? = null,
    val attributes: ButtonAttributes? = null
) : BaseButtonComponentViewModelModel(
    screenState = screenState,
    dto = viewInformation,
    attributes = attributes
)
