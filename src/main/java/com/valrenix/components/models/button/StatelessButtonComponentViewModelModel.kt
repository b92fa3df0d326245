/*
 * Describes a button whose text, styling, optional child component, click action and enabled flag
 * are set at construction, and passes the screen-state stream, view information and attributes on
 * to the base button model.
 */
package com.valrenix.components.models.button

import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.mappers.ButtonAttributes
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.text.TextStyle
import io.reactivex.subjects.BehaviorSubject

/**
 * Each instance creates its own BehaviorSubject unless one is passed in, and copy() reuses the
 * existing subject. Because clickEvent is a var, reassigning it after construction changes equals
 * and hashCode.
 */
data class StatelessButtonComponentViewModelModel (
    override val decorator: BoxDecorator? = null,
    override val cornerRadius: CornerRadius = CornerRadius(),
    override val screenState: BehaviorSubject<Map<String, *>> = BehaviorSubject.create(),
    override val text: String,
    override val buttonTextStyle: TextStyle = TextStyle(),
    override val buttonChildren: ComponentViewModel? = null,
    override var clickEvent: ActionModel? = null,

    val enable: Boolean,
    val viewInformation: ViewDTO? = null,
    val attributes: ButtonAttributes? = null,

): BaseButtonComponentViewModelModel(
    screenState = screenState,
    dto = viewInformation,
    attributes = attributes
)
