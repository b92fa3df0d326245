/*
 * Waiting-component model whose visibility comes from an RxJava Observable of Booleans, so showing
 * and hiding can follow emitted values instead of a fixed flag.
 */
package com.valrenix.components.models.waiting

import android.view.ViewGroup
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty
import io.reactivex.Observable

/**
 * Calls the base no-argument constructor, so base defaults fill the base's own fields while these
 * overriding properties supply the values that are read. Visibility has no default and must be
 * passed, possibly as null.
 */
data class StateWaitingComponentViewModel(

        override val key: String? = null,

        override var width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        override var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        override var margin: SpaceModelView = spaceEmpty(),
        override var padding: SpaceModelView = spaceEmpty(),
        override val decorator: BoxDecorator? = null,
        override val title: String? = "",
        override val message: String? = "",

        val visibility: Observable<Boolean>?

) : BaseWaitingComponentViewModel()
