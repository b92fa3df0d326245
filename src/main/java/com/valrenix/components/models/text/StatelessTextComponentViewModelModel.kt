/*
 * Describes a text component with one fixed string, with the same layout, spacing, alignment,
 * style and decoration settings as the streamed variant.
 */
package com.valrenix.components.models.text

import android.view.ViewGroup
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty

/**
 * Only text is required; everything else has a default, such as full parent width and wrapped
 * height with empty spacing, and the data class copy() can change any single setting.
 */
data class StatelessTextComponentViewModelModel(
        override val key: String? = null,
        override var width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        override var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        override val weight: Float = 0f,
        override var margin: SpaceModelView = spaceEmpty(),
        override var padding: SpaceModelView = spaceEmpty(),
        override val textAlign: TextAlign = TextAlign.left,
        val textStyle: TextStyle = TextStyle(),
        override val style: TextStyle = textStyle,
        override val decorator: BoxDecorator? = null,
        override val cornerRadius: CornerRadius = CornerRadius(),
        val text: String,
) : BaseTextComponentViewModelModel()
