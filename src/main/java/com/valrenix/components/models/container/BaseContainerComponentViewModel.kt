/*
 * Describes a container component by its child components, orientation (vertical unless set),
 * optional gravity, spacing and whether it scrolls, with properties open for subclasses to
 * override.
 */
package com.valrenix.components.models.container

import com.valrenix.components.models.base.ComponentViewModel

abstract class BaseContainerComponentViewModel(
    open val children: List<ComponentViewModel> = emptyList(),
    open val orientation: ContainerOrientation = ContainerOrientation.vertical,
    open val gravity: ContainerGravity? = null,
    open val space: Int = 0,
    open val scroll: Boolean = false
) : ComponentViewModel()
