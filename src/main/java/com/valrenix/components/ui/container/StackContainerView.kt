/*
 * Builds a RelativeLayout that stacks a container model's children over one another instead of in
 * a row or column. The init block applies the style, then creates and adds each child, then sets
 * gravity only when the model provides one; otherwise RelativeLayout's default gravity stays.
 * Children are added without explicit layout params, so the child model's width, height and weight
 * are not applied here. Each child is placed only by the container's gravity.
 */
package com.valrenix.components.ui.container

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.RelativeLayout

import androidx.lifecycle.Lifecycle

import com.valrenix.components.extensions.setUpStyle
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.container.BaseContainerComponentViewModel
import com.valrenix.components.models.container.ContainerGravity
import com.valrenix.components.models.container.StatelessContainerStackComponentViewModel
import com.valrenix.components.ui.factories.createViewWithModel
import com.valrenix.payments.base.viewModels.dynamicSdk.DynamicRequestViewModel
import com.valrenix.payments.core.useCases.YunoEventReporter

/**
 * Container Stack view to home the children.
 */
@SuppressLint("ViewConstructor")
internal class StackContainerView(
    context: Context,
    val lifecycle: Lifecycle,
    model: StatelessContainerStackComponentViewModel,
    private val viewModel: DynamicRequestViewModel? = null,
    private val events: List<ActionModel>? = null,
    private val eventReporter: YunoEventReporter? = null,
) : RelativeLayout(context) {

    init {

        // Setup style
        setUpStyle(model)

        // Setup Container
        setUpContainer(model = model)

        // Add Gravity if exist
        model.gravity?.let {
            // RelativeLayout gravity positions children that have no relative rules of their own,
            // which applies to all children added by setUpContainer.
            gravity = mapGravity(it)
        }
    }

    private fun mapGravity(gravity: ContainerGravity): Int {
        return when (gravity) {
            ContainerGravity.center -> Gravity.CENTER
            // Left and right map to START and END, so they follow the layout direction.
            ContainerGravity.left -> Gravity.START
            ContainerGravity.right -> Gravity.END
            ContainerGravity.top -> Gravity.TOP
            ContainerGravity.bottom -> Gravity.BOTTOM
            ContainerGravity.center_vertical -> Gravity.CENTER_VERTICAL
            ContainerGravity.center_horizontal -> Gravity.CENTER_HORIZONTAL
        }
    }

    private fun setUpContainer(model: BaseContainerComponentViewModel) {
        // Children are drawn in the order they are added, so later children appear over earlier
        // ones. A child the factory returns null for is skipped.
        model.children.forEach { child ->
            createViewWithModel(
                context = context,
                lifecycle = lifecycle,
                model = child,
                dynamicRequest = viewModel,
                actions = events,
                reporter = eventReporter
            )?.let {
                addView(it)
            }
        }
    }
}
