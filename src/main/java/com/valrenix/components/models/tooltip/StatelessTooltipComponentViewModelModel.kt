/*
 * Describes a tooltip for rendering: the base ComponentViewModel layout fields plus an optional
 * message and icon.
 */
package com.valrenix.components.models.tooltip

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty

/**
 * Defaults fill the parent's width and wrap the content's height with empty spacing; width,
 * height, margin and padding are var, so they can change after construction without copy().
 */
internal data class StatelessTooltipComponentViewModelModel(
    override val key: String? = null,
    override var width: Int = MATCH_PARENT,
    override var height: Int = WRAP_CONTENT,
    override val weight: Float = 0.0f,
    override var margin: SpaceModelView = spaceEmpty(),
    override var padding: SpaceModelView = spaceEmpty(),
    override val decorator: BoxDecorator? = null,
    override val cornerRadius: CornerRadius = CornerRadius(),
    val message: String? = null,
    val icon: String? = null
): ComponentViewModel()
