/*
 * Holds the layout and callback settings for a web view component, filling its parent on both axes
 * by default with empty margin and padding.
 */
package com.valrenix.components.models.webView

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty

/**
 * Every field is optional; onChange takes a String, and when it or initial_url is null, no value
 * is supplied.
 */
data class StatelessWebViewComponentViewModel(
    override val key: String? = null,
    override var width: Int = MATCH_PARENT,
    override var height: Int = MATCH_PARENT,
    override var margin: SpaceModelView = spaceEmpty(),
    override var padding: SpaceModelView = spaceEmpty(),
    val onChange: ((String) -> Unit)? = null,
    val initial_url: String? = null,
) : ComponentViewModel()
