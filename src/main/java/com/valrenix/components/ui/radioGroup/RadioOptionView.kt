/*
 * Wraps one radio option: a RadioButton plus a content view built from the option's model,
 * arranged by the group's SelectionPosition. A click anywhere on the row checks the button. The
 * button's change callback mirrors the checked state into isSelected and passes this view to the
 * single listener the group registers, and setRadioSelected lets the group uncheck it.
 */
package com.valrenix.components.ui.radioGroup

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.lifecycle.Lifecycle
import com.valrenix.components.extensions.setUpStyle
import com.valrenix.components.models.radioGroup.RadioButtonComponentViewModel
import com.valrenix.components.models.radioGroup.SelectionPosition
import com.valrenix.components.ui.factories.createViewWithModel
import com.valrenix.payments.R
import com.valrenix.payments.base.viewModels.dynamicSdk.DynamicRequestViewModel

class RadioOptionView(
    context: Context,
    private val radioPosition: SelectionPosition,
    private val isRadioChecked: Boolean,
    optionViewModel: RadioButtonComponentViewModel,
    lifecycle: Lifecycle,
    model: DynamicRequestViewModel? = null
) : LinearLayout(context), OnCheckedChangeListener {

    val key = optionViewModel.key
    private val radioButton = RadioButton(context)
    private var onCheckChangeListener: ((RadioOptionView) -> Unit)? = null

    init {
        setUpStyle(this, optionViewModel)
        // A row click only ever checks the button; unchecking happens when the group calls
        // setRadioSelected(false).
        setOnClickListener {
            radioButton.isChecked = true
        }
        gravity = Gravity.CENTER
        createRadioButton()
        // If the factory returns null, neither the content nor the radio button is added, because
        // the button is attached only inside addRadioButton.
        createViewWithModel(context, lifecycle, optionViewModel.view, model)?.let { view -> addRadioButton(view) }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun createRadioButton(): RadioButton {
        radioButton.setButtonDrawable(R.drawable.radio_button_drawable)
        // The listener is registered before the initial check, so an initially checked option runs
        // onCheckedChanged during init. No group listener exists yet at that point, so only
        // isSelected is set.
        radioButton.setOnCheckedChangeListener(this)
        radioButton.isChecked = isRadioChecked
        return radioButton
    }

    private fun addRadioButton(view: View): View {
        return when (radioPosition) {
            SelectionPosition.left -> addLeftRadioButton(view)
            SelectionPosition.top -> addTopRadioButton(view)
            SelectionPosition.right -> addRightRadioButton(view)
            SelectionPosition.bottom -> addBottomRadioButton(view)
        }
    }

    private fun addTopRadioButton(view: View): View {
        orientation = VERTICAL
        addView(radioButton)
        addView(view)
        return this
    }

    private fun addRightRadioButton(view: View): View {
        // Width 0 with weight 1 makes the content take the remaining row width, which pushes the
        // radio button to the end of the row.
        val params = LayoutParams(0, LayoutParams.WRAP_CONTENT)
        params.weight = 1f
        addView(view, params)
        addView(radioButton)
        return this
    }

    private fun addBottomRadioButton(view: View): View {
        orientation = VERTICAL
        addView(view)
        addView(radioButton)
        return this
    }

    private fun addLeftRadioButton(view: View): View {
        addView(radioButton)
        addView(view)
        return this
    }

    /**
     * Runs for both checking and unchecking, and always passes this view to the listener.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        onCheckChangeListener?.invoke(this)
        this.isSelected = isChecked
    }

    fun setOnCheckedChangeListener(listener: (radioOptionView: RadioOptionView) -> Unit){
        this.onCheckChangeListener = listener
    }

    fun setRadioSelected(isChecked: Boolean) {
        radioButton.isChecked = isChecked
    }
}
