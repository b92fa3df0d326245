/*
 * Button whose label text and enabled state are set once from the model at construction, with no
 * stream or lifecycle observation.
 */
package com.valrenix.components.ui.button

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Lifecycle
import com.valrenix.components.extensions.findResource
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.button.StatelessButtonComponentViewModelModel
import com.valrenix.payments.base.viewModels.dynamicSdk.DynamicRequestViewModel
import com.valrenix.payments.core.useCases.YunoEventReporter

/**
 * StatelessButtonComponent
 *
 * Custom button whose enabled state is set once from its model.
 *
 * @param context The Context the view is running in, through which it can
 * access the current theme, resources, etc.
 *
 * @param lifecycle The Lifecycle of the component to observe.
 *
 * @param model button model with configuration info
 *
 * @param viewModel view model passed on to the button's child views
 *
 */
@SuppressLint("ViewConstructor")
internal class StatelessButtonComponent(
    context: Context,
    lifecycle: Lifecycle,
    model: StatelessButtonComponentViewModelModel,
    viewModel: DynamicRequestViewModel? = null,
    events: List<ActionModel>? = null,
    eventReporter: YunoEventReporter? = null,
) : BaseButtonComponent(context, lifecycle, model, viewModel, events, eventReporter) {

    init {
        // Overwrites the text set by the base init with the value findResource returns; when the
        // base used a child view instead, the label is not attached and this has no visible
        // effect.
        buttonTextView.text = model.text.findResource(context)
        // Read only here, at construction.
        isEnabled = model.enable
    }

}
