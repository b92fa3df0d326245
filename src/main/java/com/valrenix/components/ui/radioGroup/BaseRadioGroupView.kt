/*
 * Lays out a radio group from a BaseRadioGroupComponentViewModel, stacking its children vertically
 * or horizontally in model order. It keeps one option checked by remembering the last checked
 * RadioOptionView and unchecking it when another option is checked. Non-radio children are built
 * by the general view factory.
 */
package com.valrenix.components.ui.radioGroup

import android.content.Context
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.valrenix.components.extensions.setUpStyle
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.container.ContainerOrientation
import com.valrenix.components.models.radioGroup.BaseRadioGroupComponentViewModel
import com.valrenix.components.models.radioGroup.RadioButtonComponentViewModel
import com.valrenix.components.ui.factories.createViewWithModel
import com.valrenix.payments.base.viewModels.dynamicSdk.DynamicRequestViewModel

abstract class BaseRadioGroupView(
    context: Context,
    private val lifecycle : Lifecycle,
    private val model: BaseRadioGroupComponentViewModel,
    private val dynamicRequestViewModel: DynamicRequestViewModel? = null
) : LinearLayout(context) {
    private var viewSelected: RadioOptionView? = null

    init {
        setUpStyle(this, model)

        orientation = if (model.orientation == ContainerOrientation.vertical) VERTICAL else HORIZONTAL

        addChildren(model.children)
    }

    /**
     * Radio children take the group's radioPosition and start checked only when their key is
     * non-null and equals keySelected. For example, keySelected "b" checks the child keyed "b" and
     * never a child with a null key. Children for which the factory returns null are skipped.
     */
    private fun addChildren(list: List<ComponentViewModel>) {
        list.map { model ->
            if (model is RadioButtonComponentViewModel) {
                val radioPosition = this.model.radioPosition
                val isRadioChecked = model.key != null && this.model.keySelected == model.key
                val view = RadioOptionView(context, radioPosition, isRadioChecked, model, this@BaseRadioGroupView.lifecycle, dynamicRequestViewModel)
                if (isRadioChecked) viewSelected = view

                view.setOnCheckedChangeListener {
                    onCheckChange(it)
                }

                addView(view)
            } else {
                createViewWithModel(context, this@BaseRadioGroupView.lifecycle, model, dynamicRequestViewModel)?.let { view ->
                    addView(view)
                }
            }
        }
    }

    /**
     * Unchecking the old option fires its own callback, which re-enters here with the old view.
     * The assignment that follows overwrites that, so the newly checked view ends up tracked.
     */
    private fun onCheckChange(viewSelected: RadioOptionView) {
        this.viewSelected?.setRadioSelected(false)
        this.viewSelected = viewSelected
    }
}
