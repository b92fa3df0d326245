/*
 * Builds a LinearLayout from a container model. The init block applies the model's style, picks
 * vertical or horizontal orientation, sets gravity, creates each child through the shared view
 * factory, and finally installs an invisible divider to space the children. Everything runs once
 * inside init, so later changes to the model are not reflected in the layout. The optional view
 * model, events and reporter are not used by the container itself and are only forwarded to each
 * child's factory call.
 */
package com.valrenix.components.ui.container

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.Gravity
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle

import com.valrenix.components.extensions.setUpStyle
import com.valrenix.components.extensions.toDpDimension
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.container.BaseContainerComponentViewModel
import com.valrenix.components.models.container.ContainerGravity
import com.valrenix.components.models.container.ContainerOrientation
import com.valrenix.components.ui.factories.createViewWithModel
import com.valrenix.payments.base.viewModels.dynamicSdk.DynamicRequestViewModel
import com.valrenix.payments.core.useCases.YunoEventReporter

internal abstract class BaseContainerView(
    context: Context,
    val lifecycle: Lifecycle,
    model: BaseContainerComponentViewModel,
    private val viewModel: DynamicRequestViewModel? = null,
    private val events: List<ActionModel>? = null,
    private val eventReporter: YunoEventReporter? = null,
) : LinearLayout(context) {

    init {

        // Setup style
        setUpStyle(model)


        // Setup orientation
        this.orientation = if (model.orientation == ContainerOrientation.vertical) {
            LinearLayout.VERTICAL
        } else {
            HORIZONTAL
        }

        // Setup gravity
        model.gravity?.let { gravity = mapGravity(gravity = it) }
            ?: kotlin.run {
                // Without an explicit gravity, children are centered across the stacking axis: a
                // vertical container centers them horizontally, and a horizontal one centers them
                // vertically.
                gravity = if (model.orientation == ContainerOrientation.vertical) {
                    Gravity.CENTER_HORIZONTAL
                } else {
                    Gravity.CENTER_VERTICAL
                }
            }

        // Add children
        addChildren(children = model.children)

        // Setup spacing
        if (model.space > 0) {
            // A positive space becomes a transparent divider shown only between children. For
            // example, a space of 8 with three children gives two gaps of 8 converted by
            // toDpDimension, with none at the edges. A zero or negative space leaves the children
            // touching.
            val shape = RectShape()
            shape.resize(model.space.toDpDimension().toFloat(), model.space.toDpDimension().toFloat())
            val drawable = ShapeDrawable(shape)
            drawable.paint.color = context.getColor(android.R.color.transparent)
            // LinearLayout takes the divider size from the drawable's intrinsic height in vertical
            // mode and its intrinsic width in horizontal mode, so both are set to the same value
            // for either orientation.
            drawable.intrinsicHeight = model.space.toDpDimension()
            drawable.intrinsicWidth = model.space.toDpDimension()
            showDividers = SHOW_DIVIDER_MIDDLE
            dividerDrawable = drawable
            dividerPadding = model.space.toDpDimension()
        }
    }

    private fun addChildren(children: List<ComponentViewModel>) {
        children.map { child ->
            createViewWithModel(
                context = context,
                lifecycle = lifecycle,
                model = child,
                dynamicRequest = viewModel,
                actions = events,
                reporter = eventReporter
            )?.let {
                // A child whose factory call returns null is skipped. The rest get layout params
                // built from the child model's width, height and weight, so weight shares leftover
                // space along the orientation.
                addView(it, LinearLayout.LayoutParams(child.width, child.height, child.weight))
            }
        }
    }

    /**
     * Translates a model gravity into an Android Gravity constant. The when has no else branch, so
     * every ContainerGravity value must be covered here for the function to compile.
     */
    private fun mapGravity(gravity: ContainerGravity): Int {
        return when (gravity) {
            ContainerGravity.center -> Gravity.CENTER
            ContainerGravity.left -> Gravity.START
            ContainerGravity.right -> Gravity.END
            ContainerGravity.top -> Gravity.TOP
            ContainerGravity.bottom -> Gravity.BOTTOM
            ContainerGravity.center_vertical -> Gravity.CENTER_VERTICAL
            ContainerGravity.center_horizontal -> Gravity.CENTER_HORIZONTAL
        }
    }
}
