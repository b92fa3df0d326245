/*
 * Waiting-component model with a fixed visibility flag, for cases where the state is known when
 * the model is built rather than streamed.
 */
package com.valrenix.components.models.waiting

import android.view.ViewGroup
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty

/**
 * As a data class, its equality and copy cover every constructor value, including visibility,
 * which defaults to false and may also be null.
 */
internal data class StatelessWaitingComponentViewModel(

        override val key: String? = null,

        override var width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        override var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        override var margin: SpaceModelView = spaceEmpty(),
        override var padding: SpaceModelView = spaceEmpty(),
        override val decorator: BoxDecorator? = null,
        override val title: String? = "",
        override val message: String? = "",

        val visibility: Boolean? = false

) : BaseWaitingComponentViewModel()
