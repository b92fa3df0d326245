/*
 * Describes a separator component as plain data: the layout values required by ComponentViewModel,
 * plus the separator's label text, an optional color string and a text style.
 */
package com.valrenix.components.models.separator

import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.text.TextStyle

/**
 * Only text has no default, so every caller must supply it; width, height, margin and padding are
 * var and can be reassigned after construction.
 */
public data class SeparatorViewModelModel(
    override val key: String? = null,
    override var width: Int = -1,
    override var height: Int = -2,
    override val weight: Float = 0f,
    override var margin: SpaceModelView = spaceEmpty(),
    override var padding: SpaceModelView = spaceEmpty(),
    override val decorator: BoxDecorator? = null,
    val textStyle: TextStyle = TextStyle(),
    val color: String? = null,
    val text: String
) : ComponentViewModel()
