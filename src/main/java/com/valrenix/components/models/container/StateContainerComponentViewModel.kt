/*
 * Models a container whose layout values override the base container's and whose visibility may be
 * driven by an optional Observable<Boolean>. By default it fills the parent's width, wraps its
 * content's height and has empty margin and padding.
 */
package com.valrenix.components.models.container

import android.view.ViewGroup.LayoutParams
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty
import io.reactivex.Observable

/**
 * The base constructor gets no arguments, so its defaults go unused and every overridden property
 * reads this class's value. Width, height, margin and padding are var, so changing them also
 * changes equals and hashCode.
 */
data class StateContainerComponentViewModel(
    override val key: String? = null,
    override var width: Int = LayoutParams.MATCH_PARENT,
    override var height: Int = LayoutParams.WRAP_CONTENT,
    override var margin: SpaceModelView = spaceEmpty(),
    override var padding: SpaceModelView = spaceEmpty(),
    override val weight: Float = 0.0f,
    override val orientation: ContainerOrientation = ContainerOrientation.vertical,
    override val children: List<ComponentViewModel>,
    override val decorator: BoxDecorator? = null,
    override val cornerRadius: CornerRadius = CornerRadius(),
    override val gravity: ContainerGravity? = null,
    override val space: Int = 0,
    override val scroll: Boolean = false,
    val visibility: Observable<Boolean>?
) : BaseContainerComponentViewModel()
