/*
 * Builds a row of single-digit numeric fields for entering a one-time code and reports the
 * combined text to a callback on every edit. setUpView must run first: it stores the digit count
 * that the field spacing and focus limits depend on, then creates one wrapped field per digit.
 * Each text change rebuilds the code from all fields in child order and moves focus forward, while
 * delete on an empty field moves it back. onOtpCodeError clears the fields, marks them with the
 * error background and shakes the row.
 */
package com.valrenix.payments.features.payment.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import com.valrenix.payments.R
import com.valrenix.payments.features.base.ui.views.BaseEditText

internal class OtpCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), YunoStyles by YunoStylesImpl(context, attrs) {

    private var otpCodeListener: ((String) -> Unit)? = null
    private var otpDigits = 0
    private var translationXAnimator: ValueAnimator? = null

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
    }

    internal fun setUpView(otpDigits: Int = 6, onOtpCodeComplete: (String) -> Unit) {
        // Stored before the loop because addEditText reads otpDigits to pick each field's end
        // margin.
        this.otpDigits = otpDigits
        for (i in 1..otpDigits) {
            addEditText(i == this.otpDigits, i)
        }
        // The callback is set after the fields exist, so the listener receives every later edit,
        // including partial codes.
        otpCodeListener = onOtpCodeComplete
    }

    private fun addEditText(isLast: Boolean, position: Int) {
        val editText = BaseEditText(context)
        val textWrapper = LinearLayout(context)
        editText.isFocusableInTouchMode = true
        editText.isFocusable = true
        textWrapper.background = backgroundNormalDrawable
        textWrapper.orientation = HORIZONTAL
        textWrapper.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )

        // Caps each field at one character, so any insertion fills the field and triggers the move
        // to the next one.
        editText.filters = arrayOf(InputFilter.LengthFilter(1))
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.textAlignment = TEXT_ALIGNMENT_CENTER
        val paddingInPixels = context.resources.getDimension(R.dimen.yuno_spacing_medium).toInt()
        editText.setPadding(paddingInPixels, paddingInPixels, paddingInPixels, paddingInPixels)
        addListeners(editText, position, textWrapper)

        params.weight = 1F
        if (!isLast) {
            // End spacing depends on the digit count: 6 digits use small spacing, 3 use standard,
            // and any other count uses micro. The last field gets no end margin.
            params.marginEnd = when (otpDigits) {
                6 -> context.resources.getDimension(R.dimen.yuno_spacing_small).toInt()
                3 -> context.resources.getDimension(R.dimen.yuno_spacing_standard).toInt()
                else -> context.resources.getDimension(R.dimen.yuno_spacing_micro).toInt()
            }
        }
        textWrapper.addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1F))
        // The wrappers use params with weight 1, so they split the row width evenly; the field
        // fills its wrapper without a margin.
        addView(textWrapper, params)
    }

    private fun addListeners(editText: BaseEditText, position: Int, textWrapper: LinearLayout) {
        editText.onFocusChangeListener = OnFocusChangeListener { _, focus ->
            textWrapper.background = if (focus) backgroundFocusDrawable else backgroundNormalDrawable
        }
        // Keeps the cursor at the end of the field whenever the selection changes.
        editText.selectionChangedListener = { editText.setSelection(editText.length()) }
        editText.textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on deletions too, so the callback sees every intermediate code, not only
                // complete ones.
                onOtpCodeChanges()
                s?.let {
                    if (count > 0) {
                        // position is 1-based, so position - 1 is this wrapper's child index.
                        // count > 0 means characters were inserted.
                        focusNextEditText(position - 1)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
        // On delete in an empty field, move focus back to the previous digit
        editText.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL && editText.length() <= 0) {
                focusPreviousEditText(position - 1)
            }
            // Returning false lets the field still handle the key itself.
            return@setOnKeyListener false
        }
    }

    private fun focusNextEditText(index: Int) {
        // The last field has no successor and keeps focus.
        if (index < (otpDigits - 1)) {
            (getChildAt(index + 1) as LinearLayout).requestFocus()
        }
    }

    private fun focusPreviousEditText(index: Int) {
        // The first field has no predecessor and keeps focus.
        if (index > 0) {
            (getChildAt(index - 1) as LinearLayout).requestFocus()
        }
    }

    private fun onOtpCodeChanges() {
        var otpCode = ""
        for (i in 0 until childCount) {
            val textWrapper = getChildAt(i)
            if (textWrapper is LinearLayout) {
                val otpEditText = textWrapper.getChildAt(0) as? BaseEditText
                // Empty fields contribute nothing. For example, fields 1, 2, empty, 4 produce
                // "124", so the code is only full length once every field is filled.
                otpCode += "${otpEditText?.text ?: ""}"
            }
        }
        otpCodeListener?.invoke(otpCode)
    }

    internal fun onOtpCodeError() {
        // Clearing runs first because it resets the backgrounds to normal. Focusing runs before
        // the loop, so the error background replaces the focus background.
        clearOtpCode()
        (getChildAt(0) as? LinearLayout)?.let {
            (it.getChildAt(0) as? BaseEditText)?.requestFocus()
        }
        for (i in 0 until childCount) {
            getChildAt(i).background = backgroundErrorDrawable
        }
        startTranslationXAnimation()
    }

    internal fun clearOtpCode() {
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            // Calling setText("") fires each field's watcher, so the callback receives
            // progressively shorter codes and finally "".
            view.background = backgroundNormalDrawable
            if (view is LinearLayout) {
                (view.getChildAt(0) as? BaseEditText)?.setText("")
            }
        }
    }

    // Horizontal shake used to signal a wrong code
    private fun startTranslationXAnimation() {
        // Cancelling first stops an earlier shake from writing translationX alongside the new one.
        translationXAnimator?.cancel()
        val distance = context.resources.getDimension(R.dimen.yuno_spacing_medium)
        translationXAnimator = ValueAnimator.ofFloat(
            -distance, -distance, distance, -distance, distance
        )
        translationXAnimator?.addUpdateListener { translationX = it.animatedValue as Float }
        // Each pass takes 70 ms. With repeatCount 2 and REVERSE, the run is three passes, about
        // 210 ms.
        translationXAnimator?.duration = 70
        translationXAnimator?.repeatCount = 2
        translationXAnimator?.repeatMode = ValueAnimator.REVERSE
        translationXAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The last keyframe leaves the row offset, so it is reset to its resting position
                // here.
                translationX = 0f
            }
        })
        translationXAnimator?.start()
    }
}
