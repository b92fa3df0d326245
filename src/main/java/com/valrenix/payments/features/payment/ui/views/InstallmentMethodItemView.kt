/*
 * A selectable row for one installment option: a horizontal layout with an icon slot and a label,
 * whose checked state swaps the background and the radio-style drawable beside the label. A click
 * can only check the row. setChecked stores the flag, reports the change to the listener and then
 * refreshes the drawable state, which redraws the row through drawableStateChanged. A listener
 * must be set before the row is ever checked, because setChecked calls it with no null guard.
 */
package com.valrenix.payments.features.payment.ui.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.ui.appendSpace
import com.valrenix.payments.features.base.ui.views.ListItem
import drawables.loadDrawable

internal class InstallmentMethodItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), Checkable {
    /**
     * Late-initialised, so setChecked throws if it runs before setOnCheckedChangeListener has been
     * called.
     */
    private lateinit var listener: OnCheckedInstallmentChangeListener
    internal var modelInstallment: ListItem? = null
    private lateinit var textViewName: TextView
    private lateinit var imageViewIcon: ImageView
    private var isPaymentSelected = false

    /**
     * Order matters: the icon is added before the name view, so it sits to the left of the label.
     */
    init {
        setOnClickListener { toggle() }
        gravity = Gravity.CENTER_VERTICAL
        setStyle()
        addIcon()
        addNameView()
    }

    private fun addIcon() {
        imageViewIcon = ImageView(context)
        imageViewIcon.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, 0, context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_standard), 0)
        }
        addView(imageViewIcon)
    }

    private fun addNameView() {
        textViewName = TextView(context).apply {
            setTextAppearance(context, R.style.TextBody_NeutralB)
        }
        // A weight of 0.65 lets the label fill the width left over after the wrap-content icon.
        val layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                0.65f,
            )
        layoutParams.setMargins(0, 0, context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_large), 0)
        addView(textViewName, layoutParams)
    }

    private fun setStyle() {
        setPadding(
            resources.getDimensionPixelOffset(R.dimen.yuno_spacing_large),
            resources.getDimensionPixelOffset(R.dimen.yuno_spacing_standard),
            resources.getDimensionPixelOffset(R.dimen.yuno_spacing_large),
            resources.getDimensionPixelOffset(R.dimen.yuno_spacing_standard),
        )
    }

    /**
     * Runs on every refreshDrawableState call. The checked flag picks both the rounded background
     * and the radio drawable at the label's start, and then the base class applies its own state
     * handling.
     */
    override fun drawableStateChanged() {
        if (isChecked) {
            setBackgroundResource(R.drawable.bg_gray_rounded_neutralb)
            val drawable = loadDrawable(R.drawable.ic_radio_button_checked, getContext())
            textViewName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            setBackgroundResource(R.drawable.bg_white_rounded)
            val drawable = loadDrawable(R.drawable.ic_radio_button_unchecked, getContext())
            textViewName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
        super.drawableStateChanged()
    }

    override fun isChecked(): Boolean {
        return isPaymentSelected
    }

    override fun setChecked(checked: Boolean) {
        isPaymentSelected = checked
        // Fires for both true and false, so the parent list also hears when a row is unchecked.
        listener.onCheckInstallment(this, checked)
        refreshDrawableState()
    }

    override fun toggle() {
        // Only an unchecked row changes, so tapping a checked row leaves it checked, as a radio
        // button would. Unchecking comes from the parent list.
        if (!isChecked)
            isChecked = !isPaymentSelected
    }

    fun setInstallmentModel(modelInstallment: ListItem) {
        this.modelInstallment = modelInstallment
        // The label is the item's code followed by the installments placeholder text, each added
        // through appendSpace.
        val itemName = SpannableStringBuilder().appendSpace(modelInstallment.code)
            .appendSpace(context.resources.getString(R.string.installments_placeholder))

        textViewName.text = itemName
    }

    fun setOnCheckedChangeListener(listener: OnCheckedInstallmentChangeListener) {
        this.listener = listener
    }
}
