/*
 * Radio group model whose visibility comes from an RxJava Observable of Boolean, so it can change
 * over time, unlike the fixed flag of the stateless group.
 */
package com.valrenix.components.models.radioGroup

import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.container.ContainerOrientation
import io.reactivex.Observable

/**
 * Only children and visibility must be passed, and visibility may be null; orientation defaults to
 * vertical and radio position to left.
 */
data class StateRadioGroupComponentViewModel(
    override val key: String? = null,
    override var width: Int = -1,
    override var height: Int = -2,
    override var margin: SpaceModelView = spaceEmpty(),
    override var padding: SpaceModelView = spaceEmpty(),
    override val orientation: ContainerOrientation = ContainerOrientation.vertical,
    override val children: List<ComponentViewModel>,
    override val radioPosition: SelectionPosition = SelectionPosition.left,
    override val keySelected: String? = null,
    override val decorator: BoxDecorator? = null,
    val visibility: Observable<Boolean>?,
) : BaseRadioGroupComponentViewModel()
