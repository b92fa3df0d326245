/*
 * Turns a BaseGridViewComponentViewModel into a GridLayout whose cells are built from the model's
 * children. The init block applies the model style first. setUpView then fixes the column or row
 * count before addChildren runs, because the padding rules in setChildrenSpacing read rowCount and
 * columnCount. Each child becomes a FrameLayout cell holding the view from createViewWithModel,
 * which shares this view's lifecycle, view model, events and reporter.
 */
package com.valrenix.components.ui.gridView

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.lifecycle.Lifecycle
import com.valrenix.components.extensions.setUpStyle
import com.valrenix.components.extensions.toDpDimension
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.gridView.BaseGridViewComponentViewModel
import com.valrenix.components.models.gridView.GridOrientation
import com.valrenix.components.ui.factories.createViewWithModel
import com.valrenix.payments.base.viewModels.dynamicSdk.DynamicRequestViewModel
import com.valrenix.payments.core.useCases.YunoEventReporter

@SuppressLint("ViewConstructor")
class StatelessGridViewComponentView(
    context: Context,
    val lifecycle : Lifecycle,
    model : BaseGridViewComponentViewModel,
    private val viewModel: DynamicRequestViewModel? =null,
    private val events: List<ActionModel>? = null,
    private val eventReporter: YunoEventReporter? = null
): GridLayout(context) {

    init {
        setUpStyle(model)
        setUpView(model)
    }

    private fun addChildren(model: BaseGridViewComponentViewModel) {
        for (index in model.children.indices){
            val columnLayout = FrameLayout(context).apply {
                val params = GridLayout.LayoutParams().apply {
                    // An UNDEFINED start lets GridLayout place cells in order, and weight 1f in
                    // both specs shares spare space equally among the cells.
                    rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                }
                layoutParams = params
            }
            setChildrenSpacing(columnLayout,model,index)
            val childView = createViewWithModel(
                context, lifecycle, model = model.children[index],
                dynamicRequest = viewModel,
                actions = events,
                reporter = eventReporter
            )
            // A null child view still leaves an empty padded cell, so cell positions keep matching
            // child indices.
            childView?.let {
                columnLayout.addView(childView)
            }
            addView(columnLayout)
        }
    }

    private fun setChildrenSpacing(
        columnLayout: FrameLayout,
        model: BaseGridViewComponentViewModel,
        index: Int
    ) {
        columnLayout.apply {
            // Branches are tried in order, and && binds tighter than ||. With columnCount 3 and
            // four children, indices 0 and 3 get only top cross spacing, and indices 1 and 2 also
            // get main spacing at the start. With one column and three children, only index 2 also
            // gets bottom spacing.
            when{
                rowCount>=0 && columnCount==1 && index==model.children.size-1->{
                    setPadding(0,model.cross_spacing.toInt().toDpDimension(),0,model.cross_spacing.toInt().toDpDimension())
                }
                rowCount>=0 && columnCount==1 || rowCount>=0 && columnCount>1 && index%columnCount==0->{
                    setPadding(0,model.cross_spacing.toInt().toDpDimension(),0,0)
                }
                rowCount>=0 && columnCount>1 && index%columnCount!=0 ->{
                    setPadding(model.main_spacing.toInt().toDpDimension(),model.cross_spacing.toInt().toDpDimension(),0,0)
                }
            }
        }
    }

    private fun setUpView(model: BaseGridViewComponentViewModel) {
        if (model.main_axies==GridOrientation.vertical){
            columnCount = model.cross_axis_count.toInt()
        }else{
            orientation = VERTICAL
            rowCount = model.cross_axis_count.toInt()
        }
        addChildren(model)
    }
}
