/*
 * Builds a text field with an error line under it, configured from XML attributes. The edit text
 * reports validation results through onError, which shows or hides that line. When focus changes,
 * a visible error is kept; otherwise the field switches between focus and normal states. isValid
 * relies on the error line's visibility plus emptiness, so its verdict reflects the field's latest
 * validation.
 */
package com.valrenix.payments.features.payment.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.valrenix.payments.R
import com.valrenix.payments.features.base.ui.views.BaseEditText
import com.valrenix.payments.features.base.ui.views.EditTextState
import com.valrenix.payments.features.base.ui.views.OnErrorView

internal class EditTextItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), OnErrorView {

    /**
     * Passing this as the OnErrorView routes the edit text's validation results to onError, which
     * toggles the error line.
     */
    private val editText = BaseEditText(context, onErrorView = this)
    private val textViewError = TextView(context)

    init {
        orientation = VERTICAL
        addViews()

        attrs?.let {
            readAttrs(it)
        }
        setStyle()
        // While an error is showing, focus changes leave the field state untouched and only
        // reassert the error.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (textViewError.visibility == VISIBLE) {
                onViewError(true)
            } else {
                editText.setEditTextState(if (hasFocus) EditTextState.FOCUS else EditTextState.NORMAL)
            }
        }
    }

    private fun addViews() {
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        addView(
            editText, params
        )
        // Puts the error line one standard spacing below the field.
        val errorParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        errorParams.topMargin = context.resources
            .getDimension(R.dimen.yuno_spacing_standard).toInt()
        addView(
            textViewError, errorParams
        )
    }

    private fun onViewError(error: Boolean) {
        textViewError.visibility = if (error) VISIBLE else GONE
    }

    private fun readAttrs(attrs: AttributeSet) {
        // Each attribute is applied only when present, and the typed array is recycled after
        // reading. A regex attribute that resolves to no string is set as an empty pattern.
        context.obtainStyledAttributes(attrs, R.styleable.EditTextItemView).apply {
            if (hasValue(R.styleable.EditTextItemView_hint)) {
                editText.hint = getString(R.styleable.EditTextItemView_hint)
            }

            if (hasValue(R.styleable.EditTextItemView_android_inputType)) {
                val inputType = getInt(
                    R.styleable.EditTextItemView_android_inputType,
                    0
                )
                editText.inputType = inputType
            }
            if (hasValue(R.styleable.EditTextItemView_errorText)) {
                textViewError.text = getString(R.styleable.EditTextItemView_errorText)
            }
            if (hasValue(R.styleable.EditTextItemView_regexValidator)) {
                val regex = getString(R.styleable.EditTextItemView_regexValidator) ?: ""
                editText.setRegexValidator(regex)
            }
        }.recycle()
    }

    private fun setStyle() {
        textViewError.visibility = GONE
        setStyleErrorView()
    }

    private fun setStyleErrorView() {
        textViewError.setTextAppearance(R.style.TextSmall_Primary4)
        textViewError.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_error, 0, 0, 0)
        textViewError.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.yuno_spacing_standard)
        textViewError.gravity = Gravity.CENTER_VERTICAL
    }

    fun getText(): String {
        return editText.text.toString()
    }

    fun setText(text: String) {
        editText.setText(text)
    }

    /**
     * Setting the current text again makes the new pattern check what is already entered, which
     * can show or hide the error at once.
     */
    fun setRegex(regex: String) {
        editText.setRegexValidator(regex)
        editText.setText(editText.text.toString())
    }

    /**
     * A hidden field always passes. A visible one fails when it is empty or already showing an
     * error, and the failure shows the error line: a visible field holding "" returns false with
     * the error shown, while a pass hides it.
     */
    fun isValid(): Boolean {
        return if (visibility == VISIBLE) {
            if (textViewError.visibility == VISIBLE || getText().isEmpty()) {
                onViewError(true)
                false
            } else {
                onViewError(false)
                true
            }
        } else {
            true
        }
    }

    /**
     * Receives the edit text's validation result and mirrors it on the error line.
     */
    override fun onError(error: Boolean) {
        onViewError(error)
    }
}
