/*
 * Builds a two-option toggle from two equal-width labels in a rounded horizontal bar. Tapping
 * either label flips the state, restyles both labels so that only the active one gets the white
 * rounded background, and then reports the new state and the active label's text to the listener.
 * The label texts come from the textChecked and textUnchecked XML attributes, or later from
 * setCheckedAndUncheckedText. The state starts as checked, and a programmatic change also notifies
 * the listener, so the listener should be registered first if that first change must be seen.
 */
package com.valrenix.payments.features.base.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.valrenix.payments.R

class CustomYunoSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val checkedTextView = TextView(context)
    private val unCheckedTextView = TextView(context)
    /**
     * Starts as true, so the checked label appears active right after init.
     */
    private var isChecked = true
    /**
     * Receives the new checked state and the text of the label that is now active. It stays null
     * until set, so earlier changes are not reported.
     */
    internal var onCheckedChangeListener: ((Boolean, String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val paddingSpacing = context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xsmall)
        setPadding(
            paddingSpacing,
            paddingSpacing,
            paddingSpacing,
            paddingSpacing
        )
        setBackgroundResource(R.drawable.bg_gray_light_rounded_light_2)

        setupTextView(checkedTextView)
        setupTextView(unCheckedTextView)
        // getString returns null when an attribute is missing, which leaves that label empty. The
        // typed array is recycled once both texts are read.
        context.theme.obtainStyledAttributes(attrs, R.styleable.CustomYunoSwitch, 0, 0).apply {
            checkedTextView.text = getString(R.styleable.CustomYunoSwitch_textChecked)
            unCheckedTextView.text = getString(R.styleable.CustomYunoSwitch_textUnchecked)
            recycle()
        }

        // Adding the checked label first places it at the start of the bar.
        addTextViews()
        // Must run after the views exist so that the initial isChecked state is drawn.
        switchTextViewsStyle()
    }

    private fun setupTextView(textView: TextView) {
        textView.setPadding(
            textView.context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_standard),
            textView.context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xsmall),
            textView.context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_standard),
            textView.context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xsmall)
        )
        textView.textAlignment = TEXT_ALIGNMENT_CENTER

        // A weight of 1 on each label makes the two halves share the bar's width equally.
        textView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
            1f
        ).apply {
            gravity = Gravity.CENTER
        }

        // Tapping the label that is already active also flips the state.
        textView.setOnClickListener {
            toggleSwitch()
        }
    }

    private fun addTextViews() {
        addView(checkedTextView)
        addView(unCheckedTextView)
    }

    private fun switchTextViewsStyle() {
        applyStyle(checkedTextView, isChecked)
        applyStyle(unCheckedTextView, !isChecked)
    }

    private fun applyStyle(textView: TextView, isActive: Boolean) {
        when (isActive) {
            true -> {
                textView.setTextAppearance(R.style.TextBody_NeutralB)
                textView.setBackgroundResource(R.drawable.bg_white_rounded)
            }

            else -> {
                textView.setTextAppearance(R.style.TextBody_Grey5)
                // Resource 0 clears the background, so the inactive label shows the bar's gray
                // background.
                textView.setBackgroundResource(0)
            }
        }
    }

    private fun toggleSwitch() {
        isChecked = !isChecked
        switchTextViewsStyle()
        // Runs after restyling, and getCurrentText reads the already flipped state.
        onCheckedChangeListener?.invoke(isChecked, getCurrentText())
    }

    private fun getCurrentText(): String {
        return if (isChecked) {
            checkedTextView.text.toString()
        } else {
            unCheckedTextView.text.toString()
        }
    }

    /**
     * Changes only the texts; it neither restyles the labels nor notifies the listener.
     */
    internal fun setCheckedAndUncheckedText(checkedText: String, uncheckedText: String) {
        checkedTextView.text = checkedText
        unCheckedTextView.text = uncheckedText
    }

    /**
     * Notifies the listener even when the value does not change.
     */
    private fun setCheckedStatus(isChecked: Boolean) {
        this.isChecked = isChecked
        switchTextViewsStyle()
        onCheckedChangeListener?.invoke(isChecked, getCurrentText())
    }

    internal fun setCurrentType(type: String) {
        // Uses an exact, case-sensitive match. Any other string, such as "credit", selects the
        // unchecked side.
        setCheckedStatus(type == "CREDIT")
    }

    // The property forms the callers use for getCheckedText and setCurrentType.
    internal val checkedText: String
        @JvmName("checkedTextValue") get() = getCheckedText()
    internal var currentType: String = ""
        @JvmName("currentTypeValue") set(value) {
            field = value
            setCurrentType(value)
        }

    internal fun getCheckedText(): String {
        return if (isChecked) checkedTextView.text.toString() else unCheckedTextView.text.toString()
    }

    /**
     * Replaces any previously set listener.
     */
    @JvmName("setOnCheckedChangeListenerFunction")
    internal fun setOnCheckedChangeListener(listener: (Boolean, String) -> Unit) {
        onCheckedChangeListener = listener
    }
}
