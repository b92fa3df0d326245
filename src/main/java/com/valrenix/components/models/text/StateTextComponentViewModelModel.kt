/*
 * Describes a text component whose content arrives over time through an RxJava Observable of
 * strings, along with its layout size, spacing, alignment, style and box decoration.
 */
package com.valrenix.components.models.text

import android.view.ViewGroup
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty
import io.reactivex.Observable

/**
 * Width, height, margin and padding are var, so they can be reassigned after construction;
 * streamText has no default, so every caller must pass it, even if only as null.
 */
data class StateTextComponentViewModelModel(
        override val key: String? = null,
        override var width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        override var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        override val weight: Float = 0f,
        override var margin: SpaceModelView = spaceEmpty(),
        override var padding: SpaceModelView = spaceEmpty(),
        override val textAlign: TextAlign = TextAlign.left,
        override val style: TextStyle = TextStyle(),
        override val decorator: BoxDecorator? = null,
        override val cornerRadius: CornerRadius = CornerRadius(),
        val streamText: Observable<String>?,
        ) : BaseTextComponentViewModelModel()
