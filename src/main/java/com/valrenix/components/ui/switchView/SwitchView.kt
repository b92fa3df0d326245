/*
 * Draws a two-choice switch as a horizontal row of two equal-width text labels: the first entry of
 * model.options on the left and the last entry on the right. Construction styles the container,
 * builds and attaches both labels, then paints the starting state. Tapping a label writes that
 * option's key into the model's defaultSelected, restyles both labels and reports the key through
 * onOptionSelected. The model is shared and changed in place, so whoever holds it sees the current
 * selection.
 */
package com.valrenix.components.ui.switchView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.valrenix.components.extensions.findResource
import com.valrenix.components.extensions.setMargins
import com.valrenix.components.extensions.setPadding
import com.valrenix.components.extensions.setUpStyle
import com.valrenix.components.models.switchmodel.StatelessSwitchComponentViewModel
import com.valrenix.components.ui.adapters.StateViewLifecycleObserver
import com.valrenix.payments.R
import io.reactivex.disposables.CompositeDisposable

@SuppressLint("ViewConstructor")
internal class SwitchView(
    context: Context,
    val model: StatelessSwitchComponentViewModel
) : LinearLayout(context), StateViewLifecycleObserver {

    override val disposables: CompositeDisposable = CompositeDisposable()
    private val checkedTextView: TextView = TextView(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        textAlignment = View.TEXT_ALIGNMENT_CENTER
    }
    private val unCheckedTextView: TextView = TextView(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        textAlignment = View.TEXT_ALIGNMENT_CENTER
    }

    /**
     * Order matters here: initializeSwitch has to set defaultSelected and attach the labels before
     * updateSwitchState reads the key to pick the highlighted label.
     */
    init {
        setUpStyle(this, model)
        setMargins(model.margin)
        setPadding(model.padding)
        setBackgroundResource(R.drawable.bg_gray_light_rounded_light_2)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        initializeSwitch()
        updateSwitchState()
    }

    // A single function to initialize all TextViews
    private fun initializeSwitch() {
        // Any key already set on the model is overwritten, so the switch always starts on the
        // first option. first() and last() throw NoSuchElementException when options is empty, and
        // with a single option both labels show the same entry.
        model.defaultSelected = model.options.first().key
        checkedTextView.text = model.options.first().description.findResource(context)
        unCheckedTextView.text = model.options.last().description.findResource(context)

        checkedTextView.setTextColor(Color.parseColor("#000000"))
        unCheckedTextView.setTextColor(Color.parseColor("#000000"))

        // The labels repeat the model padding that the container already received, so the spacing
        // is applied at both levels.
        checkedTextView.setPadding(
            model.padding.left,
            model.padding.top,
            model.padding.right,
            model.padding.bottom
        )

        unCheckedTextView.setPadding(
            model.padding.left,
            model.padding.top,
            model.padding.right,
            model.padding.bottom
        )

        // A width of 0 with weight 1f splits the row's width evenly between the two labels,
        // whatever the length of their text.
        addView(checkedTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(unCheckedTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        checkedTextView.setOnClickListener { toggleSwitch(true) }
        unCheckedTextView.setOnClickListener { toggleSwitch(false) }
    }

    // Selects the first option when checked, otherwise the last one
    private fun toggleSwitch(isChecked: Boolean) {
        model.defaultSelected = if (isChecked) model.options.first().key
        else model.options.last().key
        updateSwitchState()
    }

    private fun updateSwitchState() {
        // The choice rests on keys alone, so if the first and last options share a key, the left
        // label always stays highlighted.
        val isFirstSelected = model.defaultSelected == model.options.first().key
        applyStyle(
            checkedTextView,
            isSelected = isFirstSelected
        )
        applyStyle(
            unCheckedTextView,
            isSelected = !isFirstSelected
        )
        // This runs once during construction and again on every tap, even a tap on the label that
        // is already selected; a null key is passed on through orEmpty.
        model.onOptionSelected?.invoke(model.defaultSelected.orEmpty())
    }

    // Function to apply selected/deselected styles
    private fun applyStyle(textView: TextView, isSelected: Boolean) {
        // Resource id 0 clears the label's background, so the container's gray rounded background
        // shows behind the unselected label.
        textView.setBackgroundResource(
            if (isSelected) R.drawable.bg_white_rounded
            else 0
        )
    }
}
