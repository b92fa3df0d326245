/*
 * A labelled text-input view for card forms: a vertical layout wraps a padded, clickable
 * background row holding a floating label above a BaseEditText, with an error line below it. The
 * focus listener, the error callback from the edit text and callers of onViewError all go through
 * setTextFieldState, which stores currentState, swaps the row background and passes the state on
 * to the edit text. The label and hint trade places: an empty, unfocused field shows the hint,
 * while a focused or filled one shows the label with the hint text and tighter padding. Subclasses
 * can override setTextFieldState, isValid and getValidateRegexHasNotError.
 */
package com.valrenix.payments.features.base.ui.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.ui.scrollToView
import com.valrenix.payments.features.payment.ui.views.YunoStyles
import com.valrenix.payments.features.payment.ui.views.YunoStylesImpl

abstract class CardEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), YunoStyles by YunoStylesImpl(context, attrs),
    OnErrorView {

    private val textViewLabel = TextView(context)
    /**
     * Passing this as onError sends the edit text's own error reports to onError and from there to
     * onViewError.
     */
    internal val editText = BaseEditText(context, onErrorView = this)
    val textViewError = TextView(context)
    val backgroundContainer = LinearLayout(context)
    private val editTextContainer = LinearLayout(context)

    /**
     * When false, onViewError never makes the error line visible, though the ERROR state and
     * background still apply.
     */
    private var hasToShowErrorMessage = true
    private var hintText: CharSequence? = null
    var currentState: EditTextState = EditTextState.NORMAL
    private var regexValidator: String? = null
    /**
     * Guards showLabel so the slide-in animation and padding change run only once per hide/show
     * cycle.
     */
    private var labelShown: Boolean = false
    private var focusWatcher: ((hasFocus: Boolean) -> Unit)? = null

    internal var scrollView: NestedScrollView? = null

    /**
     * Error text used when the field has content. The errorText attribute or callers can replace
     * it.
     */
    var normalTextError: String? = ""
    /**
     * Error text used instead of normalTextError whenever the field is empty.
     */
    private var emptyTextError: String = context.getString(R.string.field_required)

    init {
        isFocusable = true
        isFocusableInTouchMode = true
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
        // A tap anywhere on the row focuses the input and scrolls this whole view into the
        // attached scroll view, if one is set.
        backgroundContainer.setOnClickListener {
            editText.requestFocus()
            scrollView?.scrollToView(this)
        }
        // Order matters: views must exist before attributes fill them, and setStyle's showHint
        // needs the hintText that readAttrs loads.
        addViews()
        attrs?.readAttrs()
        setStyle()
        initEditTextListener()
    }

    val text: String @JvmName("textValue") get() = editText.text.toString()
    var textHasChanged: ((Int) -> Unit)? = null

    // The accessor forms the callers use for text, editText and textHasChanged.
    fun getText(): String = text
    @JvmName("editTextView")
    internal fun getEditText(): BaseEditText = editText
    internal fun setTextHasChanged(listener: ((Int) -> Unit)?) { textHasChanged = listener }

    // Focus state of the edit text captured once, at the end of construction
    val hasFocus: Boolean = editText.hasFocus()

    private fun addViews() {
        var params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        params.leftMargin = context.resources
            .getDimension(R.dimen.yuno_spacing_large).toInt()
        editTextContainer.addView(textViewLabel, params)

        params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        editTextContainer.addView(editText, params)

        params.weight = 1f
        backgroundContainer.addView(editTextContainer, params)

        addView(backgroundContainer, params)

        params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        params.topMargin = context.resources
            .getDimension(R.dimen.yuno_spacing_standard).toInt()
        addView(textViewError, params)
    }

    private fun initEditTextListener() {
        // Every selection change puts the cursor back at the end, so the user cannot edit in the
        // middle of the text.
        editText.setSelectionChangedListener {
            editText.setSelection(editText.length())
        }

        // An error survives focus changes: gaining focus keeps the ERROR state, and losing it
        // re-runs onViewError(true) so the error line is shown again.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (currentState != EditTextState.ERROR) {
                    setTextFieldState(EditTextState.FOCUS)
                }
            } else {
                if (currentState == EditTextState.ERROR) {
                    onViewError(true)
                } else {
                    setTextFieldState(EditTextState.NORMAL)
                }
            }

            // Label and hint are set after the state, so an empty field that loses focus goes back
            // to showing only the hint.
            if (!hasFocus) {
                if (editText.text.isNullOrEmpty()) {
                    hideLabel()
                    showHint()
                } else {
                    showLabel()
                    hideHint()
                }
            } else {
                showLabel()
                hideHint()
            }
            // The external watcher runs after all internal state and label changes are applied.
            focusWatcher?.invoke(hasFocus)
            scrollView?.scrollToView(this)
        }
    }

    private fun AttributeSet.readAttrs() {
        // Only attributes that are present override the defaults. The TypedArray is recycled once
        // every value has been read.
        with(context.obtainStyledAttributes(this, R.styleable.CardEditText)) {
            if (this.hasValue(R.styleable.CardEditText_title)) {
                textViewLabel.text = getString(R.styleable.CardEditText_title)
            }

            if (this.hasValue(R.styleable.CardEditText_hint)) {
                hintText = getString(R.styleable.CardEditText_hint)
            }

            if (this.hasValue(R.styleable.CardEditText_android_inputType)) {
                editText.inputType =
                    getInt(R.styleable.CardEditText_android_inputType, InputType.TYPE_NULL)
            }

            if (this.hasValue(R.styleable.CardEditText_errorText)) {
                normalTextError = getString(R.styleable.CardEditText_errorText)
            }

            if (this.hasValue(R.styleable.CardEditText_regexValidator)) {
                regexValidator = getString(R.styleable.CardEditText_regexValidator)
            }
            recycle()
        }
    }

    /**
     * Does nothing unless request is true, so a call with the default argument never moves focus.
     */
    fun requestFocus(request: Boolean = false) {
        if (request) {
            editText.requestFocus()
        }
    }

    private fun setStyle() {
        textViewError.visibility = View.GONE
        textViewLabel.setTextAppearance(R.style.TextMicro_NeutralB)
        setStyleErrorView()
        hideLabel()
        showHint()
        setTextFieldState(EditTextState.NORMAL)
    }

    private fun setStyleErrorView() {
        textViewError.setTextAppearance(R.style.TextSmall_Primary4)
        textViewError.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_error, 0, 0, 0)
        textViewError.compoundDrawablePadding =
            resources.getDimensionPixelSize(R.dimen.yuno_spacing_standard)
        textViewError.gravity = Gravity.CENTER_VERTICAL
    }

    /*
      * Change editText state: normal, focus and error
      */
    private fun updateTextFieldState(state: EditTextState) {
        editText.setEditTextState(state)
    }

    /**
     * The list is rebuilt from the current filters, so earlier filters are kept in their order and
     * the new one goes at the end.
     */
    fun addTextFilter(filter: InputFilter) {
        val list = editText.filters.toMutableList()
        if (list.size > 0) {
            // A new length filter replaces any existing one
            if (filter is InputFilter.LengthFilter) {
                // For example, [AllCaps, LengthFilter(16)] plus LengthFilter(19) gives [AllCaps,
                // LengthFilter(19)].
                list.removeAll { it is InputFilter.LengthFilter }
            }
            list.add(filter)
        } else {
            list.add(filter)
        }
        editText.filters = list.toTypedArray()
    }

    fun cleanError() {
        if (currentState == EditTextState.ERROR) {
            onViewError(false)
        }
    }

    internal fun clearTextFocus() {
        // Moves a non-error field to NORMAL before focus is dropped. If the field had focus, the
        // focus listener then runs again.
        setTextFieldState(if (currentState != EditTextState.ERROR) EditTextState.NORMAL else EditTextState.ERROR)
        editText.clearFocus()
    }

    /**
     * Also updates the view: a pass clears the error display, and a fail shows it. So an empty
     * field fails and shows emptyTextError.
     */
    // The property form the callers read; it runs the (overridable) check below.
    @get:JvmName("validateRegexHasNotError")
    val validateRegexHasNotError: Boolean get() = getValidateRegexHasNotError()

    open fun getValidateRegexHasNotError(): Boolean {
        return if (currentState != EditTextState.ERROR && text.isNotEmpty() &&
            regexValidator?.let { Regex(it).matches(text) } != false
        ) {
            onViewError(false)
            true
        } else {
            onViewError(true)
            false
        }
    }

    fun hideHint() {
        editText.hint = ""
    }

    fun hideLabel() {
        // Restores the large vertical padding that showLabel reduced while the label was visible.
        backgroundContainer.setPadding(
            0,
            context.resources.getDimension(R.dimen.yuno_spacing_large).toInt(),
            0,
            context.resources.getDimension(R.dimen.yuno_spacing_large).toInt()
        )
        textViewLabel.visibility = View.GONE
        labelShown = false
    }

    /**
     * A view that is not VISIBLE always counts as valid, so hidden fields never block a form.
     */
    open fun isValid(): Boolean {
        return visibility != View.VISIBLE
                || (currentState != EditTextState.ERROR
                && text.isNotEmpty())
    }

    override fun onError(isError: Boolean) {
        onViewError(isError)
    }

    fun onViewError(isError: Boolean) {
        // The message is picked before visibility changes. For example, an empty field gets
        // emptyTextError even when the error comes from the edit text.
        textViewError.text =
            if (editText.text.isNullOrEmpty()) emptyTextError else normalTextError
        if (hasToShowErrorMessage) {
            textViewError.visibility = if (isError) View.VISIBLE else View.GONE
        }
        // When isError is false, the state falls back to FOCUS or NORMAL depending on live focus.
        // Both branches hide the error line again.
        setTextFieldState(
            when {
                isError -> EditTextState.ERROR
                editText.hasFocus() -> EditTextState.FOCUS
                else -> EditTextState.NORMAL
            }
        )
    }

    internal fun setErrorMessageVisibility(hasToShowErrorMessage: Boolean) {
        this.hasToShowErrorMessage = hasToShowErrorMessage
    }

    fun setInternalFocusWatcher(onFocusChange: (hasFocus: Boolean) -> Unit) {
        focusWatcher = onFocusChange
    }

    fun setRegex(regex: String) {
        regexValidator = regex
    }

    fun setText(text: String) {
        editText.setText(text)
    }

    open fun setTextFieldState(state: EditTextState) {
        // currentState is stored before the when, so an unmatched state is still recorded even
        // though it returns early, skipping the background change and updateTextFieldState.
        currentState = state

        when (state) {

            EditTextState.ERROR -> {
                // ERROR leaves the error line's visibility to onViewError, which sets it just
                // before calling here.
                backgroundContainer.background = backgroundErrorDrawable
            }
            EditTextState.FOCUS -> {
                backgroundContainer.background = backgroundFocusDrawable
                textViewError.visibility = View.GONE
            }
            EditTextState.NORMAL -> {
                backgroundContainer.background = backgroundNormalDrawable
                textViewError.visibility = View.GONE
            }
            else -> return
        }
        updateTextFieldState(state)
    }

    fun showHint() {
        editText.hint = hintText
    }

    fun showLabel() {
        if (!labelShown) {
            // The label shows the hint text rather than the title read from attributes, and it
            // replaces that title on every show.
            textViewLabel.text = hintText
            backgroundContainer.setPadding(
                0,
                context.resources.getDimension(R.dimen.yuno_spacing_xxxstandard).toInt(),
                0,
                context.resources.getDimension(R.dimen.yuno_spacing_xxxstandard).toInt()
            )
            // The label slides up from one of its own heights below to its resting place (type 1
            // is Animation.RELATIVE_TO_SELF) over 25 ms.
            val translate =
                TranslateAnimation(1, 0f, 1, 0f, 1, 1f, 1, 0f)
            translate.duration = 25
            textViewLabel.startAnimation(translate)
            textViewLabel.visibility = View.VISIBLE
            labelShown = true
        }
    }
}
