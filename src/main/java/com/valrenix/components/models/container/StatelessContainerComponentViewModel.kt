/*
 * Describes a container that lays out an ordered list of child view models along one orientation,
 * with spacing, decoration, corner radius, gravity and optional scrolling. As a data class, its
 * equality, hashing and copy cover every constructor value, including visibility.
 */
package com.valrenix.components.models.container

import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty

/**
 * Only width, height, margin and padding are var and can change after construction. Children has
 * no default and must always be passed.
 */
data class StatelessContainerComponentViewModel(
    override val key: String? = null,
    override var width: Int = -1,
    override var height: Int = -2,
    override var margin: SpaceModelView = spaceEmpty(),
    override var padding: SpaceModelView = spaceEmpty(),
    override val weight: Float = 0.0F,
    override val orientation: ContainerOrientation = ContainerOrientation.vertical,
    override val children: List<ComponentViewModel>,
    override val decorator: BoxDecorator? = null,
    override val cornerRadius: CornerRadius = CornerRadius(),
    override val gravity: ContainerGravity? = null,
    override val space: Int = 0,
    override val scroll: Boolean = false,
    override val params: Map<String, *>? = null,
    val visibility: Boolean = true
) : BaseContainerComponentViewModel()
