/*
 * Model for a single radio option that wraps any component as its content, alongside the usual box
 * layout properties.
 */
package com.valrenix.components.models.radioGroup

import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty

/**
 * Width and height default to -1 and -2, the same as the radio group models; view has no default
 * and must be passed.
 */
class RadioButtonComponentViewModel (
    override val key: String? = null,
    override var width: Int = -1,
    override var height: Int = -2,
    override var margin: SpaceModelView = spaceEmpty(),
    override var padding: SpaceModelView = spaceEmpty(),
    override val decorator: BoxDecorator? = null,
    override val params: Map<String, Any?>? = null,
    val view: ComponentViewModel
) : ComponentViewModel()
