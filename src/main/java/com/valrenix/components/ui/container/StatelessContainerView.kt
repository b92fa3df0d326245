/*
 * A linear container whose visibility is set once from a boolean in the model. This happens after
 * BaseContainerView has built the layout and children.
 */
package com.valrenix.components.ui.container

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.lifecycle.Lifecycle

import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.container.StatelessContainerComponentViewModel
import com.valrenix.payments.base.viewModels.dynamicSdk.DynamicRequestViewModel
import com.valrenix.payments.core.useCases.YunoEventReporter

@SuppressLint("ViewConstructor")
internal class StatelessContainerView(
    context: Context,
    lifecycle: Lifecycle,
    val model: StatelessContainerComponentViewModel,
    viewModel: DynamicRequestViewModel? = null,
    events: List<ActionModel>? = null,
    eventReporter: YunoEventReporter? = null,
) : BaseContainerView(
    context = context,
    lifecycle = lifecycle,
    model = model,
    viewModel = viewModel,
    events = events,
    eventReporter = eventReporter
) {

    init {
        // False uses GONE rather than INVISIBLE, so the hidden container takes no space in its
        // parent.
        visibility = if (model.visibility) View.VISIBLE else View.GONE
    }
}
