/*
 * Radio group model whose visibility is a fixed Boolean set once at construction and defaulting to
 * true.
 */
package com.valrenix.components.models.radioGroup

import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.container.ContainerOrientation

/**
 * As a data class, equals and copy use every constructor property; children is the only required
 * argument, and keySelected defaults to null.
 */
data class StatelessRadioGroupComponentViewModel(
    override val key: String? = null,
    override var width: Int = -1,
    override var height: Int = -2,
    override var margin: SpaceModelView = spaceEmpty(),
    override var padding: SpaceModelView = spaceEmpty(),
    override val orientation: ContainerOrientation = ContainerOrientation.vertical,
    override val radioPosition: SelectionPosition = SelectionPosition.left,
    override val children: List<ComponentViewModel>,
    override val keySelected: String? = null,
    override val decorator: BoxDecorator? = null,
    val visibility: Boolean = true
) : BaseRadioGroupComponentViewModel()
