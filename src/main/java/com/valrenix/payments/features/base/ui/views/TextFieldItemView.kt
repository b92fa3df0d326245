/*
 * Builds a labelled text input with a floating label, a frame that shows the current state, and an
 * error line underneath, wrapping a BaseEditText that reports validation results back through
 * OnErrorView. Focus changes and text edits both lead to setTextFieldState, which stores
 * currentState, swaps the frame drawable, passes the state to the edit text and notifies
 * stateWatcher. Validation runs when the field loses focus or when validateRegexHasNotError is
 * read, and the edit text answers through onError. The label and the hint are never shown
 * together: the label appears once the field has focus or text, and otherwise the hint is shown.
 */
package com.valrenix.payments.features.base.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.ui.TextWatcherAdapter
import com.valrenix.payments.base.extensions.ui.afterTextChangedDelayed
import com.valrenix.payments.base.extensions.ui.scrollToView
import com.valrenix.payments.features.payment.ui.views.YunoStyles
import com.valrenix.payments.features.payment.ui.views.YunoStylesImpl

/**
 * The frame drawables come from the YunoStyles delegate, which is built from the same context and
 * attrs. The view passes itself as errorView to its edit text, so validation results come back
 * through onError.
 */
class TextFieldItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), YunoStyles by YunoStylesImpl(context, attrs), OnErrorView {

    /**
     * Horizontal frame whose background reflects currentState. It holds the label-and-input column
     * and handles taps.
     */
    @get:JvmName("backgroundContainerView")
    val backgroundContainer = LinearLayout(context)
    // The accessor forms the callers use for backgroundContainer and textHasChanged.
    fun getBackgroundContainer(): LinearLayout = backgroundContainer
    internal fun setTextHasChanged(listener: (() -> Unit)?) { textHasChanged = listener }

    private val textViewLabel = TextView(context)
    private val editText = BaseEditText(context, onErrorView = this)
    private val textViewError = TextView(context)
    private val editTextContainer = LinearLayout(context)

    /**
     * Guards showLabel so the padding change and slide-in animation run only when the label goes
     * from hidden to shown.
     */
    private var labelShown = false
    private var currentState: EditTextState = EditTextState.NORMAL
    private var hintText: CharSequence? = null
    /**
     * Used when the field has text but fails validation; empty input always shows emptyTextError
     * instead.
     */
    private var normalTextError: String? = ""

    private var emptyTextError = context.getString(R.string.field_required)

    private var stateWatcher: ((EditTextState) -> Unit)? = null
    private var focusWatcher: ((Boolean) -> Unit)? = null
    private var scrollView: NestedScrollView? = null
    /**
     * Stays true until the first text change, and setRegex skips revalidation while it holds.
     */
    private var firstInit = true

    var textHasChanged : (() -> Unit)? = null
    private var isVoucherType = false

    /**
     * When false, onViewError still changes the state but never changes the error line's
     * visibility.
     */
    private var hasToShowErrorMessage = true

    init {
        orientation = VERTICAL

        backgroundContainer.orientation = HORIZONTAL
        backgroundContainer.gravity = Gravity.CENTER_VERTICAL
        editTextContainer.orientation = VERTICAL
        backgroundContainer.setPadding(
            0,
            context.resources.getDimension(R.dimen.yuno_spacing_large).toInt(),
            0,
            context.resources.getDimension(R.dimen.yuno_spacing_large).toInt()
        )
        // Tapping anywhere in the frame, not only on the input, focuses the input and scrolls the
        // field into view if a scroll view was set.
        backgroundContainer.setOnClickListener {
            editText.requestFocus()
            scrollView?.scrollToView(this)
        }

        addViews()
        // Attributes are read after addViews, so the label and edit text already exist, and before
        // setStyle, which then shows the hintText read here.
        attrs?.let {
            readAttrs(it)
        }
        setStyle()
        // Validation runs first because it may move currentState to ERROR through onError, and the
        // state check below has to see that result.
        editText.setOnFocusChangeListener() { view, hasFocus ->
            when {
                // An empty voucher field is never validated on a focus change.
                isVoucherType && editText.text.isNullOrEmpty() -> {}
                // Once the user has typed, leaving the field validates it even if it is now empty.
                editText.userHasTyped && !hasFocus -> {
                    editText.validateRegex()
                }

                !hasFocus && !editText.text.isNullOrEmpty() -> {
                    editText.validateRegex()
                }
            }
            // Re-applies ERROR so that regaining focus does not switch to FOCUS and hide the error
            // line.
            if (currentState == EditTextState.ERROR) {
                onViewError(true)
            } else {
                setTextFieldState(if (hasFocus) EditTextState.FOCUS else EditTextState.NORMAL)
            }

            // Example: tabbing out of an empty field hides the label and restores the hint, while
            // focusing it, even when empty, shows the label.
            if (!hasFocus && editText.text.isNullOrEmpty()) {
                hideLabel()
                showHint()
            } else {
                // when the label is shown the hint always has to be hidden
                // because the user has already typed or the edit text has focus
                showLabel()
                hideHint()
            }
            focusWatcher?.invoke(hasFocus)
            scrollView?.scrollToView(this)
        }
        defaultTextWatcher()
    }

    private fun addViews() {
        val margin16 =
            context.resources.getDimension(R.dimen.yuno_spacing_large).toInt()

        val lpEditTextContainer = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        lpEditTextContainer.leftMargin = margin16
        editTextContainer.addView(textViewLabel, lpEditTextContainer)

        val lpEditText = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        editTextContainer.addView(editText, lpEditText)

        // This params object was already given to the edit text and is reused for the column and
        // the frame, so the weight set here applies to all three.
        lpEditText.weight = 1f
        backgroundContainer.addView(editTextContainer, lpEditText)

        addView(backgroundContainer, lpEditText)

        val lpTextViewError = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        lpTextViewError.topMargin =
            context.resources.getDimension(R.dimen.yuno_spacing_standard).toInt()

        addView(textViewError, lpTextViewError)
    }

    /**
     * Picks the message from the current text: empty text gets the required-field message,
     * anything else gets normalTextError. With no error, the state falls back to FOCUS or NORMAL
     * depending on focus.
     */
    private fun onViewError(hasToShowError: Boolean) {
        textViewError.text = if (editText.text.isNullOrEmpty()) {
            emptyTextError
        } else {
            normalTextError
        }
        if (hasToShowErrorMessage) {
            textViewError.visibility = if (hasToShowError) View.VISIBLE else View.GONE
        }

        val state = when {
            hasToShowError -> EditTextState.ERROR
            // hasFocus is true when this view or a descendant, such as the edit text, holds focus.
            this.hasFocus() -> EditTextState.FOCUS
            else -> EditTextState.NORMAL
        }

        setTextFieldState(state)
    }

    private fun readAttrs(attrs: AttributeSet) {
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TextFieldItemView)
        if (a.hasValue(R.styleable.TextFieldItemView_title)) {
            textViewLabel.text = a.getString(R.styleable.TextFieldItemView_title)
        }
        if (a.hasValue(R.styleable.TextFieldItemView_hint)) {
            hintText = a.getString(R.styleable.TextFieldItemView_hint)
        }
        if (a.hasValue(R.styleable.TextFieldItemView_android_inputType)) {
            editText.inputType = a.getInt(R.styleable.TextFieldItemView_android_inputType, 0)
        }
        if (a.hasValue(R.styleable.TextFieldItemView_android_maxLength)) {
            val maxLength = a.getInt(R.styleable.TextFieldItemView_android_maxLength, 0)
            // A maxLength of 0 adds no filter; any other value is added alongside the existing
            // filters.
            if (maxLength != 0)
                editText.filters += InputFilter.LengthFilter(maxLength)
        }
        if (a.hasValue(R.styleable.TextFieldItemView_errorText)) {
            normalTextError = a.getString(R.styleable.TextFieldItemView_errorText)
        }
        if (a.hasValue(R.styleable.TextFieldItemView_regexValidator)) {
            // A null attribute string becomes an empty pattern.
            editText.setRegexValidator(a.getString(R.styleable.TextFieldItemView_regexValidator) ?: "")
        }
        a.recycle()
    }

    /**
     * Passes beforeDebounce (when given) and onDebounce as the two callbacks of the
     * afterTextChangedDelayed extension.
     */
    fun setOnDebounce(beforeDebounce: (() -> Unit)? = null ,onDebounce: () -> Unit) {
        editText.afterTextChangedDelayed({ beforeDebounce?.invoke() }, { onDebounce.invoke() })
    }

    /**
     * Starting look: error line hidden, label hidden, hint shown, NORMAL state.
     */
    private fun setStyle() {
        textViewError.visibility = View.GONE
        textViewLabel.setTextAppearance(R.style.TextMicro_NeutralB)
        setStyleErrorView()
        hideLabel()
        showHint()
        setTextFieldState(EditTextState.NORMAL)
    }

    /**
     * Keeps ERROR through the focus loss and turns any other state into NORMAL. Clearing focus
     * afterwards also runs the focus listener.
     */
    internal fun clearTextFocus() {
        setTextFieldState(if (currentState == EditTextState.ERROR) EditTextState.ERROR else EditTextState.NORMAL)
        editText.clearFocus()
    }

    private fun setStyleErrorView() {
        textViewError.setTextAppearance(R.style.TextSmall_Primary4)
        val leftDrawable = R.drawable.ic_info_error
        textViewError.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, 0, 0, 0)
        textViewError.compoundDrawablePadding =
            resources.getDimensionPixelSize(R.dimen.yuno_spacing_standard)
        textViewError.gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Every state change ends here, and stateWatcher is called on each call, including repeats of
     * the same state.
     */
    private fun setTextFieldState(state: EditTextState) {
        currentState = state
        when (state) {
            EditTextState.FOCUS -> {
                backgroundContainer.background = backgroundFocusDrawable
                // Entering FOCUS hides the error line; ERROR and NORMAL leave its visibility to
                // onViewError.
                textViewError.visibility = GONE
                editText.setEditTextState(state)
            }
            EditTextState.ERROR -> {
                backgroundContainer.background = backgroundErrorDrawable
                editText.setEditTextState(EditTextState.ERROR)
            }
            EditTextState.NORMAL -> {
                backgroundContainer.background = backgroundNormalDrawable
                editText.setEditTextState(state)
            }
            else -> {}
        }
        stateWatcher?.invoke(state)
    }

    private fun hideLabel() {
        backgroundContainer.setPadding(
            0,
            context.resources.getDimension(R.dimen.yuno_spacing_large).toInt(),
            0,
            context.resources.getDimension(R.dimen.yuno_spacing_large).toInt()
        )
        textViewLabel.visibility = View.GONE
        labelShown = false
    }

    private fun showHint() {
        editText.hint = hintText
    }

    /**
     * The label text is always taken from hintText when it is shown, replacing any title read from
     * attributes.
     */
    private fun showLabel() {
        if (!labelShown) {
            textViewLabel.text = hintText
            backgroundContainer.setPadding(
                0,
                context.resources.getDimension(R.dimen.yuno_spacing_xxxstandard).toInt(),
                0,
                context.resources.getDimension(R.dimen.yuno_spacing_xxxstandard).toInt()
            )
            // Slides the label up from one own height below into place over 25 ms.
            val animation =
                TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,0f)

            animation.duration = 25
            textViewLabel.startAnimation(animation)
            textViewLabel.visibility = View.VISIBLE
            labelShown = true
        }
    }

    private fun hideHint() {
        editText.hint = ""
    }

    private fun defaultTextWatcher() {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(el: Editable?) {
                firstInit = false
                textHasChanged?.invoke()
                // Any edit drops an existing ERROR back to FOCUS or NORMAL.
                cleanError()
                if (!editText.hasFocus() && editText.text.isNullOrEmpty()) {
                    hideLabel()
                    showHint()
                } else {
                    showLabel()
                    hideHint()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // rejects a leading space and strips spaces from input into an empty field
        editText.filters += InputFilter { source, _, _, dest, dstart, _ ->
            if (dstart == 0 && source == " ") {
                ""
            } else {
                // Example: pasting "12 34" into an empty field inserts "1234", and typing " " at
                // position 0 inserts nothing. A space typed after existing text passes through.
                if (dest.isEmpty()) {
                    source?.toString()?.replace(" ", "")
                } else {
                    source
                }
            }
        }
    }

    internal val errorText: String
        get() = textViewError.text.toString()

    fun getText(): String = editText.text.toString()

    // The property form the callers use for getText and setText.
    var text: String
        @JvmName("textValue") get() = getText()
        @JvmName("textValue") set(value) = setText(value)

    internal fun setText(text: String) {
        editText.setText(text)
    }

    /**
     * Reading this property has side effects: it runs regex validation and shows or clears the
     * error. Hidden fields always pass.
     */
    val validateRegexHasNotError: Boolean
        get() = if (this.visibility == VISIBLE) {
            editText.validateRegex()
            // Empty text fails even when the regex passed, and shows the required-field message.
            if (currentState == EditTextState.ERROR || getText().isEmpty()) {
                onViewError(true)
                false
            } else {
                onViewError(false)
                true
            }
        } else {
            true
        }

    /**
     * Applies the same rule as validateRegexHasNotError, but without validating or changing the
     * view.
     */
    val isValid: Boolean
        get() = this.visibility != VISIBLE || (currentState != EditTextState.ERROR && getText().isNotEmpty())

    internal fun setRegex(regex: String) {
        editText.setRegexValidator(regex)
        // Revalidates with the new pattern only after a text change that the user typed. The
        // property is read only for its side effects.
        if (firstInit.not() && editText.userHasTyped){
            validateRegexHasNotError
        }
    }

    /**
     * Does nothing unless the current state is ERROR.
     */
    internal fun cleanError() {
        if (currentState == EditTextState.ERROR)
            onViewError(false)
    }

    internal fun setStateWatcher(onStateChange: (EditTextState) -> Unit) {
        stateWatcher = onStateChange
    }

    internal fun setFocusWatcher(onFocusChange: (Boolean) -> Unit) {
        focusWatcher = onFocusChange
    }

    internal fun setScrollView(scrollView: NestedScrollView) {
        this.scrollView = scrollView
    }

    internal fun setErrorText(errorText: String) {
        this.normalTextError = errorText
    }

    internal fun setIsVoucherType(isVoucherType: Boolean) {
        this.isVoucherType = isVoucherType
    }

    /**
     * Adds another length filter, while earlier ones such as maxLength still apply, so the smaller
     * limit wins.
     */
    internal fun limitDigits(digits: Int) {
        editText.filters += InputFilter.LengthFilter(digits)
    }

    internal fun limitTypedDigits(regex: String) {
        // drops every typed character that matches the regex
        editText.filters += InputFilter { source, _, _, _, _, _ ->
            val filterized = StringBuilder()
            // Each character is tested as a whole one-character string. Example: with regex
            // "[a-z]", typing "a1b" keeps only "1".
            source.forEach { item ->
                if (!Regex(regex).matches(item.toString()))
                    filterized.append(item)

            }
            return@InputFilter filterized
        }
    }

    /**
     * Called by the edit text with its validation result.
     */
    override fun onError(hasToShowError: Boolean) {
        onViewError(hasToShowError)
    }

    /**
     * Adds an extra listener; the default listener from defaultTextWatcher stays in place.
     */
    internal fun setWatcher(watcher: TextWatcherAdapter) {
        editText.addTextChangedListener(watcher)
    }

    internal fun setErrorMessageVisibility(visibility: Boolean) {
        hasToShowErrorMessage = visibility
    }
}
