/*
 * Describes a stateless navigation-button component as plain data: two nested button models, their
 * labels, and optional streams for the current step, the last-page flag and a screen-state map.
 * The class only carries these streams and never subscribes or emits.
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
 * Labels and buttons have no defaults, while the streams default to null. As a data class, equals,
 * hashCode and copy cover every field, including the mutable layout vars.
 */
@DataClassAnnotation
data class StatelessNavigationButtonsComponentModel(
    override val key:String? = null,
    override var width: Int = -1,
    override var height: Int = -2,
    override var margin: SpaceModelView = spaceEmpty(),
    override var padding: SpaceModelView = spaceEmpty(),
    override val decorator: BoxDecorator? = null,
    override val cornerRadius: CornerRadius = CornerRadius(),
    val continueText:String,
    val primaryButtonText:String,
    val primaryButton:ComponentViewModel,
    val secondaryButton:ComponentViewModel,
    val currentStep:Observable<PageControllerStep>? = null,
    val isLastPage:Observable<Boolean>? = null,
    val screenState: BehaviorSubject<Map<String, *>>? = null
): ComponentViewModel()
