/*
 * A concrete grid view model that takes every setting through its own constructor and passes no
 * arguments to the base constructor. Its overriding properties therefore replace the base defaults
 * whenever they are read.
 */
package com.valrenix.components.models.gridView

import annotations.DataClassAnnotation
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty

/**
 * Unlike the base, scroll defaults to true here, and children has no default, so every caller must
 * supply the list.
 */
@DataClassAnnotation
data class StatelessGridViewModelModel(
    override val key: String? = null,
    override var width: Int = -1,
    override var height: Int = -2,
    override var margin: SpaceModelView = spaceEmpty(),
    override var padding: SpaceModelView = spaceEmpty(),
    override val decorator: BoxDecorator? = null,
    override val cornerRadius: CornerRadius = CornerRadius(),
    override val children: List<ComponentViewModel>,
    override val scroll: Boolean = true,
    override val main_axies: GridOrientation = GridOrientation.vertical,
    override val cross_axis_count: Double = 0.0,
    override val main_spacing: Double = 0.0,
    override val cross_spacing: Double = 0.0,
) :
    BaseGridViewComponentViewModel()
