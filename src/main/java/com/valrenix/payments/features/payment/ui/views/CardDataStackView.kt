/*
 * Lays out the card expiry date and verification code fields side by side, joined by a separator,
 * and keeps their container backgrounds, separator color and error labels matched to each field's
 * validation state. Each field reports state changes through a watcher. The watcher records the
 * state, restyles that field's container and the separator, moves focus to the error label when a
 * focused field turns invalid, and asks an optional scroll view to bring this view into sight.
 * Hiding the code field switches the remaining expiry container from split left/right backgrounds
 * to whole ones. No scrolling happens until setScrollView has been called.
 */
package com.valrenix.payments.features.payment.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.valrenix.components.extensions.requestFocusJump
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.ui.scrollToView
import com.valrenix.payments.features.base.ui.views.CardExpiryDateEditText
import com.valrenix.payments.features.base.ui.views.EditTextState
import com.valrenix.payments.features.base.ui.views.TextFieldItemView

/**
 * Colors and drawables come by delegation from YunoStylesImpl, built from the same attributes
 * given to the layout.
 */
class CardDataStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), YunoStyles by YunoStylesImpl(context, attrs) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout
     * and the lookups below find them there.
     */
    private val view = LayoutInflater.from(context).inflate(R.layout.custom_card_data_stack, this, true)

    internal val firstEditTextContainer = view.findViewById<LinearLayout>(R.id.linearLayout_stack_first_editText)
    internal val secondEditTextContainer = view.findViewById<LinearLayout>(R.id.linearLayout_stack_second_editText)
    private val separatorView = view.findViewById<View>(R.id.viewSeparator_stack_editText)

    val textFieldExpirationDate: CardExpiryDateEditText = view.findViewById(R.id.textField_expiration_date)
    val textFieldVerificationCode: TextFieldItemView = view.findViewById(R.id.textField_verification_code)
    private val textViewExpirationDateError = view.findViewById<TextView>(R.id.textView_expiration_date_error)
    private val textViewVerificationCodeError = view.findViewById<TextView>(R.id.textView_verification_code_error)

    /**
     * Set by handleCvvFieldVisibility to true when the code field is hidden, which makes
     * setContainerStateStyle use whole-container drawables instead of left/right ones.
     */
    private var isUatp: Boolean = false
    /**
     * The latest states from both watchers are kept so the separator can stay in error while
     * either field is invalid, and so handleCvvFieldVisibility can restyle without waiting for a
     * new event.
     */
    private var currentExpirationYearState = EditTextState.NORMAL
    private var currentVerificationCodeState = EditTextState.NORMAL

    private var scrollView: NestedScrollView? = null

    init {
        setClipToPadding(false)
        view.setClipToOutline(false)

        // Both fields show their errors in the labels below rather than inside the field, so the
        // built-in messages are hidden and the field backgrounds made transparent; the containers
        // carry the visible border.
        textViewVerificationCodeError.setText(textFieldVerificationCode.errorText)
        textFieldVerificationCode.getBackgroundContainer().setBackgroundResource(R.drawable.bg_transparent_edit_text)
        textFieldVerificationCode.setErrorMessageVisibility(false)

        textFieldExpirationDate.setErrorMessageVisibility(false)
        // The state is stored before handleStateChange runs, because setSeparatorStateStyle reads
        // both stored states to pick its color.
        textFieldExpirationDate.setStateWatcher { state ->
            currentExpirationYearState = state
            handleStateChange(textFieldExpirationDate, state, textViewExpirationDateError, firstEditTextContainer, true)
            // Focus moves to the error label only when this container already holds focus, so a
            // field validated while the user is elsewhere does not take focus.
            if (firstEditTextContainer.hasFocus() && state == EditTextState.ERROR) {
                textViewExpirationDateError.requestFocusJump()
            }
            scrollView?.scrollToView(this)
        }

        separatorView.setSeparatorStateStyle(EditTextState.NORMAL)

        textFieldVerificationCode.setStateWatcher { state ->
            currentVerificationCodeState = state
            handleStateChange(textFieldVerificationCode, state, textViewVerificationCodeError, secondEditTextContainer, false)
            if (secondEditTextContainer.hasFocus() && state == EditTextState.ERROR) {
                textViewVerificationCodeError.requestFocusJump()
            }
            scrollView?.scrollToView(this)
        }

        // The IME Next action on the expiry date moves focus to the code field; returning true
        // consumes it, and any other action falls through to default handling.
        textFieldExpirationDate.getEditText().setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    textFieldVerificationCode.requestFocus()
                    true
                }
                else -> false
            }
        }
    }

    private fun handleStateChange(
        text: CardExpiryDateEditText,
        state: EditTextState,
        view: TextView,
        container: LinearLayout,
        isLeft: Boolean
    ) {
        text.backgroundContainer.setBackgroundResource(R.drawable.bg_transparent_edit_text)
        text.getEditText().setEditTextState(state)
        view.text = text.errorText
        with(text) { separatorView.setSeparatorStateStyle(state) }
        setContainerStateStyle(container, state, isLeft, view)
    }

    private fun handleStateChange(
        textField: TextFieldItemView,
        state: EditTextState,
        errorView: TextView,
        container: LinearLayout,
        isLeft: Boolean
    ) {
        textField.getBackgroundContainer().setBackgroundResource(R.drawable.bg_transparent_edit_text)
        textViewVerificationCodeError.text = textFieldVerificationCode.errorText
        with(textField) { separatorView.setSeparatorStateStyle(state) }
        setContainerStateStyle(container, state, isLeft, errorView)
    }

    /**
     * Example: outside UATP mode, the expiry field (isLeft true) entering FOCUS gets
     * backgroundLeftFocusDrawable, while the code field (isLeft false) gets
     * backgroundRightFocusDrawable.
     */
    private fun setContainerStateStyle(
        container: LinearLayout,
        state: EditTextState,
        isLeft: Boolean,
        view: TextView
    ) {
        if (isUatp) {
            container.background = when (state) {
                EditTextState.ERROR -> backgroundErrorDrawable
                EditTextState.FOCUS -> backgroundFocusDrawable
                EditTextState.NORMAL -> backgroundNormalDrawable
            }
            //remove separator background
            separatorView.setBackgroundResource(0)
        } else {
            container.background = when (state) {
                EditTextState.ERROR -> if (isLeft) backgroundLeftErrorDrawable else backgroundRightErrorDrawable
                EditTextState.FOCUS -> if (isLeft) backgroundLeftFocusDrawable else backgroundRightFocusDrawable
                EditTextState.NORMAL -> if (isLeft) backgroundLeftNormalDrawable else backgroundRightNormalDrawable
            }
        }
        // The error label is shown only in ERROR and removed from layout in every other state.
        view.visibility = if (state == EditTextState.ERROR) View.VISIBLE else View.GONE
    }

    fun setIsVoucherType(isVoucherType: Boolean) {
        textFieldExpirationDate.setIsVoucherType(isVoucherType)
        textFieldVerificationCode.setIsVoucherType(isVoucherType)
    }

    fun handleCvvFieldVisibility(visible: Boolean) {
        isUatp = !visible
        textViewVerificationCodeError.text = textFieldVerificationCode.errorText
        textFieldVerificationCode.visibility = if (visible) View.VISIBLE else View.GONE
        // Clearing text and error on hide keeps a stale value or error out of a field the user can
        // no longer see.
        if (!visible) {
            textFieldVerificationCode.setText("")
            textFieldVerificationCode.cleanError()
        }
        secondEditTextContainer.visibility = if (visible) View.VISIBLE else View.GONE
        textViewVerificationCodeError.visibility = if (visible) {
            if (currentVerificationCodeState == EditTextState.ERROR) View.VISIBLE else View.GONE
        } else View.GONE
        // The separator and expiry container are restyled from the stored state, because isUatp
        // has just changed which drawables apply and no watcher event will arrive to do it.
        separatorView.setSeparatorStateStyle(currentExpirationYearState)

        setContainerStateStyle(
            container = firstEditTextContainer,
            state = currentExpirationYearState,
            isLeft = true,
            view = textViewExpirationDateError
        )
    }

    /**
     * Stores the scroll view that both watchers ask to scroll to this view.
     */
    internal fun setScrollView(scrollView: NestedScrollView) {
        this.scrollView = scrollView
    }

    /**
     * Example: if the expiry field returns to NORMAL while currentVerificationCodeState is still
     * ERROR, the separator keeps errorColor; only when neither stored state is ERROR does it get
     * normalColor.
     */
    override fun View.setSeparatorStateStyle(state: EditTextState) {
        val color = when (state) {
            // Keep the error color while any of the fields is still in error
            EditTextState.NORMAL -> if (currentExpirationYearState != EditTextState.ERROR &&
                currentVerificationCodeState != EditTextState.ERROR
            ) normalColor else errorColor
            EditTextState.ERROR -> errorColor
            EditTextState.FOCUS -> focusColor
        }
        setBackgroundColor(color)
    }
}
