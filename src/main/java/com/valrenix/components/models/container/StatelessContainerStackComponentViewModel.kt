/*
 * Carries the same container layout values as the stateless container view model but takes no
 * weight argument. As a data class, its equality, hashing and copy cover every constructor value,
 * including visibility.
 */
package com.valrenix.components.models.container

import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty

/**
 * Visibility is declared here rather than overridden and defaults to true. Children has no
 * default, so every caller must supply the list.
 */
internal data class StatelessContainerStackComponentViewModel(
    override val key: String? = null,
    override var width: Int = -1,
    override var height: Int = -2,
    override var margin: SpaceModelView = spaceEmpty(),
    override var padding: SpaceModelView = spaceEmpty(),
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
