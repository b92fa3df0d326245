/*
 * Builds a phone-number input from a country-code spinner on the left and a text box with a
 * floating label on the right, with a row of error messages beneath. Construction attaches the
 * child views, reads XML attributes, applies the resting style and then installs focus, click and
 * text listeners, in that order. Choosing a country stores its code without "+" as prefix, along
 * with its regex, and validation matches prefix plus digits against that regex. Error, focus and
 * normal states are kept on editText and spinner, and they drive the backgrounds, the divider
 * style and the error row. Callers use getValidateRegexHasNotError to validate and paint errors,
 * or isValid for a check that changes nothing on screen.
 */
package com.valrenix.payments.features.payment.ui.views

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.valrenix.components.extensions.orFalse
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.ui.scrollToView
import com.valrenix.payments.features.base.ui.views.BaseEditText
import com.valrenix.payments.features.base.ui.views.EditTextState
import com.valrenix.payments.features.base.ui.views.ListItem
import com.valrenix.payments.features.base.ui.views.SpinnerSearchFieldItemView

/**
 * Styling is delegated to YunoStylesImpl, built from the same attributes; the per-state left and
 * right background drawables used below come from it.
 */
class PhoneInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), YunoStyles by YunoStylesImpl(context, attrs) {

    private val spinner = SpinnerSearchFieldItemView(context)
    private val textViewLabel = TextView(context)
    internal val editText = BaseEditText(context)
    private val spinnerTextViewError = TextView(context)
    private val editTextTextViewError = TextView(context)
    private val mainContainer = LinearLayout(context)
    private val backgroundContainer = LinearLayout(context)
    private val errorContainer = LinearLayout(context)
    private val editTextContainer = LinearLayout(context)
    private val divider = View(context)
    /**
     * Message for a non-empty invalid number; it starts empty and is replaced only by the
     * errorText attribute.
     */
    private var normalTextError: String? = ""
    /**
     * Message for an empty text box, also used by the spinner error when no country is chosen.
     */
    private var emptyTextError = context.getString(R.string.field_required)
    /**
     * Serves as the text box hint and, once the label floats, as the label text.
     */
    private var hintText: CharSequence? = null
    /**
     * Guards showLabel so the padding change and slide animation run only when the label goes from
     * hidden to shown.
     */
    private var labelShown = false
    /**
     * Selected country code with any leading "+" removed; it is put in front of the typed digits
     * before regex matching.
     */
    private var prefix: String? = null
    /**
     * Pattern for the whole prefix-plus-number string; null or blank makes validatePhoneNumber
     * leave the error state as it is.
     */
    private var regexValidator: String? = null
    /**
     * Invoked on every text change, before errors are cleared.
     */
    @set:JvmName("textHasChangedValue")
    var textHasChanged: (() -> Unit)? = null
    /**
     * Read only by isValid; the states that drive styling live on editText and spinner.
     */
    private var currentState = EditTextState.NORMAL

    /**
     * When set, the field scrolls itself into view on tap and when the text box gains focus.
     */
    private var scrollView: NestedScrollView? = null
    /**
     * Called after each focus change of the text box, with the new focus value.
     */
    private var focusWatcher: ((hasFocus: Boolean) -> Unit)? = null

    /**
     * The padding set here is replaced by hideLabel, which setStyle calls later during init.
     */
    private fun addContainersAttrs() {
        orientation = VERTICAL

        mainContainer.orientation = HORIZONTAL
        mainContainer.gravity = Gravity.CENTER_VERTICAL
        divider.setSeparatorStateStyle(EditTextState.NORMAL)

        backgroundContainer.orientation = HORIZONTAL
        backgroundContainer.gravity = Gravity.CENTER_VERTICAL
        editTextContainer.orientation = VERTICAL
        errorContainer.orientation = HORIZONTAL

        backgroundContainer.setPadding(0, context.resources.getDimension(R.dimen.yuno_spacing_large).toInt(),
            0, context.resources.getDimension(R.dimen.yuno_spacing_large).toInt())
    }

    /**
     * Any framework focus request goes to the inner text box first, and to the container's own
     * handling only if the text box does not take it.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        if (editText.requestFocus()) return true

        return super.requestFocus(direction, previouslyFocusedRect)
    }

    /**
     * Set focus on the view.
     * @param focusEditText true if you want to focus on the inner EditText, default false.
     */
    fun requestFocus(focusEditText: Boolean = false): Boolean {
        if (focusEditText) {
            editText.requestFocus()
        }

        return super.requestFocus()
    }

    /**
     * Setting this runs the text watcher, just as typing does.
     */
    @get:JvmName("textValue")
    @set:JvmName("textValue")
    var text: String
        get() = editText.text.toString()
        set(value) {
            editText.setText(value)
        }

    /**
     * The getter ignores the backing field and returns the spinner's code without "+", or null.
     * The setter looks the value up by that stripped code, so "57" selects an option coded "+57".
     * An empty value leaves the selection alone, while an unmatched one sets it to null.
     */
    @get:JvmName("selectedItemValue")
    @set:JvmName("selectedItemValue")
    var selectedItem: String? = null
        get() {
            val code = spinner.selectedItemByCode?.code
            return if (!code.isNullOrEmpty()) code.removePrefix("+") else null
        }
        set(value) {
            if (!value.isNullOrEmpty()) {
                spinner.selectedItemByCode = options.firstOrNull { it.code?.removePrefix("+") == value }
            }

            field = value
        }

    /**
     * The getter always reads the spinner, so set options before selectedItem, because that lookup
     * searches them.
     */
    internal var options : List<ListItem> = emptyList()
        get() = spinner.optionsByCode
        set(value) {
            field = value
            spinner.optionsByCode = value
        }

    /**
     * Views must be attached before readAttrs writes into them, and setStyle then resets every
     * state to normal; listeners are added only after that.
     */
    init {
        isFocusable = true
        isFocusableInTouchMode = true

        addContainersAttrs()
        addViews()

        if (attrs != null) {
            readAttrs(attrs)
        }

        setStyle()
        addListeners()
        defaultTextWatcher()
    }

    /**
     * Evaluated once during construction, after the init block, so it is a snapshot that does not
     * follow later focus changes.
     */
    val hasFocus = editText.hasFocus()

    private fun addListeners() {
        // Tapping anywhere on the text side focuses the text box, not only taps on the text
        // itself.
        backgroundContainer.setOnClickListener {
            editText.requestFocus()

            scrollView?.scrollToView(this)
        }

        // Gaining focus outside an error switches to focus styling and scrolls; gaining focus
        // while in error keeps the error styling and only floats the label. Losing focus validates
        // if the user typed, otherwise it resets non-error styling. Both losing cases drop an
        // empty box back to the hint. The focusWatcher runs after whichever case applied.
        editText.setOnFocusChangeListener { _, hasFocus ->
            when {
                hasFocus && editText.currentState != EditTextState.ERROR -> {
                    editText.currentState = EditTextState.FOCUS
                    divider.setSeparatorStateStyle(EditTextState.FOCUS)
                    backgroundContainer.setTextFieldState(false, EditTextState.FOCUS)

                    showLabel()
                    hideHint()

                    scrollView?.scrollToView(this)
                }

                hasFocus -> {
                    showLabel()
                    hideHint()
                }

                // validatePhoneNumber treats empty text as an error, so typing and then deleting
                // everything before leaving shows the required-field message.
                !hasFocus && editText.userHasTyped -> {
                    validatePhoneNumber()

                    if (editText.text.isNullOrEmpty()) {
                        hideLabel()
                        showHint()
                    }
                }

                // An existing error is kept; otherwise onEditTextViewError(false) recomputes
                // NORMAL, because focus is gone.
                !hasFocus && !editText.userHasTyped -> {
                    if (editText.currentState != EditTextState.ERROR)
                        onEditTextViewError(false)
                    if (editText.text.isNullOrEmpty()) {
                        hideLabel()
                        showHint()
                    }
                }
            }

            focusWatcher?.invoke(hasFocus)
        }

        spinner.setFocusNextView(false)
        // A selection replaces prefix and regex together. A null item leaves prefix null and regex
        // empty, which turns regex checking off.
        spinner.setOnItemByCodeSelected { item, _, hasFocus ->
            prefix = item?.code?.removePrefix("+")
            regexValidator = item?.regex ?: ""

            // Re-setting the text triggers the text watcher, which restricts input to digits
            // and sets the phone input type
            editText.text = editText.text

            // Existing digits are checked against the new country at once, which validates both
            // fields and, while the view is visible, clears the text box focus.
            if (editText.text?.isNotEmpty().orFalse()) {
                getValidateRegexHasNotError()
            }

            // hasFocus is the value the spinner passes in; when it is false, focus moves to the
            // text box so the number can be typed next.
            if (!hasFocus) {
                editText.requestFocus()
            }
        }
    }

    /**
     * The label sits above the text box inside editTextContainer, and that sits inside
     * backgroundContainer. Spinner, divider and backgroundContainer sit side by side, and the
     * error row below uses weights 1.0 and 0.7 like the row above, so each message sits under its
     * field.
     */
    private fun addViews() {
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.leftMargin = context.resources.getDimension(R.dimen.yuno_spacing_large).toInt()
        editTextContainer.addView(textViewLabel, params)
        val params1 = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        editTextContainer.addView(editText, params1)

        // params1 is one shared object already given to editText, so this weight applies to
        // editText too, and later to mainContainer.
        params1.weight = 1.0f
        backgroundContainer.addView(editTextContainer, params1)

        spinner.removeBackground()
        mainContainer.addView(spinner, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f))
        mainContainer.addView(
            divider,
            LayoutParams(DocumentInformationViewKt.dpToPx(1, context), ViewGroup.LayoutParams.MATCH_PARENT)
        )
        mainContainer.addView(
            backgroundContainer,
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f)
        )

        addView(mainContainer, params1)

        val params2 = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
        params2.marginEnd = context.resources.getDimension(R.dimen.yuno_spacing_standard).toInt()
        errorContainer.addView(spinnerTextViewError, params2)
        val params3 = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.7f)
        params3.marginEnd = context.resources.getDimension(R.dimen.yuno_spacing_standard).toInt()
        errorContainer.addView(editTextTextViewError, params3)

        val params4 = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params4.topMargin = context.resources.getDimension(R.dimen.yuno_spacing_standard).toInt()
        addView(errorContainer, params4)
    }

    /**
     * Runs on every text change, so a visible text box error disappears as soon as the user edits.
     */
    private fun cleanError() {
        onEditTextViewError(false)
    }

    private fun defaultTextWatcher() {
        // Clears BaseEditText's own regex validator; this view validates with regexValidator
        // instead.
        editText.setRegexValidator(null)

        editText.addTextChangedListener(object : TextWatcher {
            // While focused the label always floats; when unfocused it floats only if there is
            // text. Each call then appends another digits-only filter and sets the input type to
            // phone, replacing any XML inputType. Pasting "+57 300" inserts "57300".
            override fun afterTextChanged(s: Editable?) {
                textHasChanged?.invoke()

                cleanError()

                if (!editText.hasFocus()) {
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

                // Restrict text to only numbers
                editText.filters = editText.filters + InputFilter { source, start, end, dest, dstart, dend ->
                    source?.toString()?.replace("[^\\d]".toRegex(), "") ?: ""
                }

                // Set input type to phone
                editText.inputType = InputType.TYPE_CLASS_PHONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun hideHint() {
        editText.hint = ""
    }

    /**
     * Collapsed state: the label becomes GONE and both top and bottom padding become xmedium plus
     * xxxmicro.
     */
    private fun hideLabel() {
        backgroundContainer.setPadding(0, context.resources.getDimension(R.dimen.yuno_spacing_xmedium).toInt() +
                context.resources.getDimension(R.dimen.yuno_spacing_xxxmicro).toInt(), 0,
            context.resources.getDimension(R.dimen.yuno_spacing_xmedium).toInt() +
                    context.resources.getDimension(R.dimen.yuno_spacing_xxxmicro).toInt())

        textViewLabel.visibility = GONE
        labelShown = false
    }

    /**
     * The message is chosen by emptiness at call time. INVISIBLE rather than GONE keeps the
     * message's space when hidden. Without an error, the state becomes FOCUS or NORMAL depending
     * on focus, and onSeparatorError then settles the divider and the error row.
     */
    private fun onEditTextViewError(show: Boolean) {
        editTextTextViewError.text = if (editText.text.isNullOrEmpty()) {
            emptyTextError
        } else {
            normalTextError
        }

        editTextTextViewError.visibility = if (show) VISIBLE else INVISIBLE

        val state =
            if (show) {
                EditTextState.ERROR
            } else if (editText.hasFocus()) {
                EditTextState.FOCUS
            } else {
                EditTextState.NORMAL
            }
        editText.currentState = state
        if (state == EditTextState.FOCUS) {
            divider.setSeparatorStateStyle(state)
        }

        backgroundContainer.setTextFieldState(false, state)

        onSeparatorError(show)
    }

    /**
     * The error row is shown or hidden as a whole, so this call also affects the spinner message.
     * The divider gets error styling when this call reports an error, focus styling if either
     * child has focus, and normal otherwise.
     */
    private fun onSeparatorError(show: Boolean) {
        errorContainer.visibility = if (show) VISIBLE else GONE

        divider.setSeparatorStateStyle(
            if (show) {
                EditTextState.ERROR
            } else if (!spinner.hasFocus() && !editText.hasFocus()) {
                EditTextState.NORMAL
            } else {
                EditTextState.FOCUS
            }
        )
    }

    /**
     * Spinner counterpart of onEditTextViewError: the required-field message shows when asked, and
     * the spinner gets the left-side background for the computed state.
     */
    private fun onSpinnerViewError(show: Boolean) {
        spinnerTextViewError.text =
            if (show) {
                emptyTextError
            } else {
                ""
            }

        spinnerTextViewError.visibility = if (show) VISIBLE else INVISIBLE

        val state = if (show) {
            EditTextState.ERROR
        } else if (spinner.hasFocus()) {
            EditTextState.FOCUS
        } else {
            EditTextState.NORMAL
        }
        spinner.currentState = state

        spinner.setTextFieldState(true, state)

        onSeparatorError(show)
    }

    /**
     * title fills the label, but showLabel later overwrites it with hintText. A maxLength of 0
     * adds no filter. The typed array must be recycled after reading.
     */
    private fun readAttrs(attrs: AttributeSet) {
        val styledAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.PhoneInformationView)
        if (styledAttrs.hasValue(R.styleable.PhoneInformationView_title)) {
            textViewLabel.text =
                styledAttrs.getString(R.styleable.PhoneInformationView_title)
        }
        if (styledAttrs.hasValue(R.styleable.PhoneInformationView_hintEditText)) {
            hintText = styledAttrs.getString(R.styleable.PhoneInformationView_hintEditText)
        }
        if (styledAttrs.hasValue(R.styleable.PhoneInformationView_android_inputType)) {
            editText.inputType = styledAttrs.getInt(
                R.styleable.PhoneInformationView_android_inputType,
                InputType.TYPE_NULL
            )
        }
        if (styledAttrs.hasValue(R.styleable.PhoneInformationView_android_maxLength)) {
            val length =
                styledAttrs.getInt(R.styleable.PhoneInformationView_android_maxLength, 0)
            if (length != 0) {
                editText.filters += InputFilter.LengthFilter(length)
            }
        }
        if (styledAttrs.hasValue(R.styleable.PhoneInformationView_errorText)) {
            normalTextError = styledAttrs.getString(R.styleable.PhoneInformationView_errorText)
        }
        if (styledAttrs.hasValue(R.styleable.PhoneInformationView_regexValidator)) {
            regexValidator = styledAttrs.getString(R.styleable.PhoneInformationView_regexValidator) ?: ""
        }
        if (styledAttrs.hasValue(R.styleable.PhoneInformationView_hintSpinner)) {
            spinner.setLabelText(styledAttrs.getString(R.styleable.PhoneInformationView_hintSpinner) ?: "")
        }

        styledAttrs.recycle()
    }

    /**
     * Resting state: single-line text, error row and messages hidden, label collapsed with the
     * hint showing, and both halves painted with the normal background.
     */
    private fun setStyle() {
        editText.setSingleLine()

        errorContainer.visibility = GONE
        spinnerTextViewError.visibility = INVISIBLE
        editTextTextViewError.visibility = INVISIBLE

        textViewLabel.setTextAppearance(R.style.TextMicro_NeutralB)

        setStyleErrorView()
        hideLabel()
        showHint()

        spinner.currentState = EditTextState.NORMAL
        spinner.setTextFieldState(true, EditTextState.NORMAL)

        editText.currentState = EditTextState.NORMAL
        backgroundContainer.setTextFieldState(false, EditTextState.NORMAL)
    }

    private fun setStyleErrorView() {
        spinnerTextViewError.setTextAppearance(R.style.TextSmall_Primary4)
        spinnerTextViewError.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_info_error,
            0,
            0,
            0
        )
        spinnerTextViewError.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.yuno_spacing_standard)
        spinnerTextViewError.gravity = Gravity.CENTER_VERTICAL

        editTextTextViewError.setTextAppearance(R.style.TextSmall_Primary4)
        editTextTextViewError.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_info_error,
            0,
            0,
            0
        )
        editTextTextViewError.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.yuno_spacing_standard)
        editTextTextViewError.gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * isLeft picks the spinner-side drawables and false picks the text side; any other state
     * leaves the background unchanged.
     */
    private fun View.setTextFieldState(
        isLeft: Boolean,
        currentState: EditTextState,
    ) {
        background = when (currentState) {
            EditTextState.NORMAL -> {
                if (isLeft) {
                    backgroundLeftNormalDrawable
                } else {
                    backgroundRightNormalDrawable
                }
            }

            EditTextState.FOCUS -> {
                if (isLeft) {
                    backgroundLeftFocusDrawable
                } else {
                    backgroundRightFocusDrawable
                }
            }

            EditTextState.ERROR -> {
                if (isLeft) {
                    backgroundLeftErrorDrawable
                } else {
                    backgroundRightErrorDrawable
                }
            }

            else -> return
        }
    }

    private fun showHint() {
        editText.hint = hintText
    }

    /**
     * The label text becomes hintText, the padding shrinks to standard spacing, and the label
     * slides up from one label-height below over 25 ms. Repeated calls do nothing until hideLabel
     * resets labelShown.
     */
    private fun showLabel() {
        if (!labelShown) {
            textViewLabel.text = hintText
            backgroundContainer.setPadding(
                0, context.resources.getDimension(R.dimen.yuno_spacing_standard).toInt(), 0,
                context.resources.getDimension(R.dimen.yuno_spacing_standard).toInt()
            )

            val slide: Animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.0F
            )

            slide.duration = 25
            textViewLabel.startAnimation(slide)
            textViewLabel.visibility = VISIBLE
            labelShown = true
        }
    }

    /**
     * Empty text is always an error. With a regex, the whole prefix-plus-number string must match:
     * prefix "57" and text "3001234567" test "573001234567", and a partial match fails because
     * matches needs the entire input.
     */
    private fun validatePhoneNumber() {
        val phoneNumber = editText.text.toString()
        if (phoneNumber.isNotEmpty()) {
            val pattern = regexValidator
            // Without a regex the current error state is left untouched
            if (pattern.isNullOrBlank()) {
                return
            }
            val regex = pattern.toRegex()
            if (regex.matches("${prefix.orEmpty().trim()}${phoneNumber.trim()}")) {
                onEditTextViewError(false)
                return
            }
        }

        onEditTextViewError(true)
    }

    /**
     * Returns true at once when the view is not VISIBLE. Otherwise, clearing focus first runs the
     * focus listener, then both sides are marked. A text box error that is already showing is kept
     * at that step, and validatePhoneNumber may then overturn it. The result needs a chosen
     * country, non-blank text and no text box error.
     */
    fun getValidateRegexHasNotError(): Boolean {

        if (visibility == VISIBLE) {
            editText.clearFocus()

            onSpinnerViewError(spinner.selectedItemByCode == null)

            onEditTextViewError(text.isBlank() || editText.currentState == EditTextState.ERROR)

            validatePhoneNumber()

            if (spinner.selectedItemByCode == null) {
                onSeparatorError(true)
            }

            return spinner.selectedItemByCode != null && !text.isBlank() &&
                    editText.currentState != EditTextState.ERROR
        }

        return true
    }

    /**
     * Drops focus from both children; the text side background returns to normal unless it shows
     * an error.
     */
    internal fun clearTextFocus() {
        editText.clearFocus()
        spinner.clearFocus()

        backgroundContainer.setTextFieldState(
            false,
            if (editText.currentState != EditTextState.ERROR)
                EditTextState.NORMAL
            else
                EditTextState.ERROR
        )
    }

    /**
     * Each call adds another length filter and all of them apply, so the smallest limit set so far
     * holds.
     */
    internal fun limitDigits(limit: Int) {
        editText.filters = editText.filters + InputFilter.LengthFilter(limit)
    }

    /**
     * Sets BaseEditText's own validator, not the regexValidator used by validatePhoneNumber. It
     * then re-sets the same text so the text watchers run again.
     */
    internal fun setRegex(regex : String) {
        editText.setRegexValidator(regex)
        editText.setText(editText.text.toString())
    }

    internal fun setScrollView(scrollView: NestedScrollView) {
        this.scrollView = scrollView
    }

    internal fun setFocusWatcher(onFocusChange: (hasFocus: Boolean) -> Unit) {
        focusWatcher = onFocusChange
    }

    internal fun setText(text: String) {
        editText.setText(text)
    }

    fun requestEditTextFocus() {
        editText.requestFocus()
    }

    // The accessor forms the form screens call for the properties above.
    fun setTextHasChanged(listener: () -> Unit) {
        textHasChanged = listener
    }

    fun getText(): String = text

    fun getSelectedItem(): String? = selectedItem

    fun setSelectedItem(code: String?) {
        selectedItem = code
    }

    fun setOptions(options: List<ListItem>) {
        this.options = options
    }

    @get:JvmName("validateRegexHasNotErrorValue")
    val validateRegexHasNotError: Boolean
        get() = getValidateRegexHasNotError()

    /**
     * A hidden view counts as valid. currentState here is this view's own field, which nothing in
     * this class moves from NORMAL, so a visible view is valid when it has text, a country is
     * chosen and the number matches the country's regex, if any; no errors are painted.
     */
    fun isValid(): Boolean =
        visibility != VISIBLE || (currentState != EditTextState.ERROR && text.length > 0 &&
                spinner.selectedItemByCode != null &&
                (regexValidator.isNullOrBlank() ||
                        regexValidator.orEmpty().toRegex().matches("${prefix.orEmpty().trim()}${text.trim()}")))
}
