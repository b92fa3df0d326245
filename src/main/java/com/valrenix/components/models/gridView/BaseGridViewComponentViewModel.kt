/*
 * Holds the grid layout settings as open properties with defaults, so a subclass can override each
 * one while inheriting ComponentViewModel.
 */
package com.valrenix.components.models.gridView

import annotations.DataClassAnnotation
import com.valrenix.components.models.base.ComponentViewModel

@DataClassAnnotation
abstract class BaseGridViewComponentViewModel(
    open val children: List<ComponentViewModel> = emptyList(),
    open val scroll: Boolean = false,
    open val main_axies: GridOrientation = GridOrientation.vertical,
    open val cross_axis_count: Double = 0.0,
    open val main_spacing: Double = 0.0,
    open val cross_spacing: Double = 0.0
) :
    ComponentViewModel()
