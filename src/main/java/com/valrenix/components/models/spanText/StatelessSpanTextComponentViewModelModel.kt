/*
 * Concrete stateless span-text model holding an ordered list of SpanTextItem runs, together with
 * layout, alignment, decoration and weight.
 */
package com.valrenix.components.models.spanText

import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.text.TextAlign

/**
 * It calls the base constructor with no arguments and overrides each base property, so reads
 * return the values given here; textList is required, and an empty list is accepted.
 */
public data class StatelessSpanTextComponentViewModelModel(
    override val key: String? = null,
    override var width: Int = -1,
    override var height: Int = -2,
    override var margin: SpaceModelView = spaceEmpty(),
    override var padding: SpaceModelView = spaceEmpty(),
    override val textAlign: TextAlign = TextAlign.left,
    override val decorator: BoxDecorator? = null,
    override val weight: Float = 0f,
    val textList: List<SpanTextItem>
) : BaseSpanTextComponentViewModelModel()
