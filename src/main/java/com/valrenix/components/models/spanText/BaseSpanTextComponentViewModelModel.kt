/*
 * Shared base for span-text components, giving default layout values and a left text alignment
 * that subclasses may override.
 */
package com.valrenix.components.models.spanText

import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.text.TextAlign

/**
 * Every constructor parameter has a default, so subclasses can call it with no arguments and
 * supply these values through their own overrides.
 */
public abstract class BaseSpanTextComponentViewModelModel(
    override val key: String? = null,
    override var width: Int = -1,
    override var height: Int = -2,
    override var margin: SpaceModelView = spaceEmpty(),
    override var padding: SpaceModelView = spaceEmpty(),
    public open val textAlign: TextAlign = TextAlign.left
) : ComponentViewModel()
