/*
 * Describes a stateless paged container as plain data: page models, step descriptors, a starting
 * index, optional streams for page position and focused id, and a screen-state map.
 */
package com.valrenix.components.models.pagecontroller

import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty

import annotations.DataClassAnnotation

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The currentPage and currentFocusedId streams have no defaults, so callers must pass them, even
 * as null. initialPage defaults to 0, and currentPage emits Double rather than Int values.
 */
@DataClassAnnotation
data class StatelessPageControllerComponentModel(
    override val key:String? = null,
    override var width: Int = -1,
    override var height: Int = -2,
    override var margin: SpaceModelView = spaceEmpty(),
    override var padding: SpaceModelView = spaceEmpty(),
    override val decorator: BoxDecorator? = null,
    override val cornerRadius: CornerRadius = CornerRadius(),
    val initialPage: Int = 0,
    val pages:List<ComponentViewModel>,
    val currentPage:Observable<Double>?,
    val currentFocusedId:Observable<String>?,
    val steps:List<PageControllerStep>,
    val screenState:BehaviorSubject<Map<String, *>>? = null
):ComponentViewModel()
