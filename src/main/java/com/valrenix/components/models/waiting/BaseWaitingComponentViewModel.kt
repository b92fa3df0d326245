/*
 * Shared shape of a waiting component's view model: layout sizing, spacing and decoration, plus an
 * optional title and message, which the concrete variants override through their own constructors.
 */
package com.valrenix.components.models.waiting

import android.view.ViewGroup
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty

/**
 * Width fills the parent and height wraps content by default. Title and message default to empty
 * strings rather than null, though null is still accepted.
 */
abstract class BaseWaitingComponentViewModel(

        override val key: String? = null,

        override var width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        override var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        override var margin: SpaceModelView = spaceEmpty(),
        override var padding: SpaceModelView = spaceEmpty(),
        override val decorator: BoxDecorator? = null,

        open val title: String? = "",
        open val message: String? = ""


) : ComponentViewModel()
