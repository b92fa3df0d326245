/*
 * Document input: a document-type spinner on the left and the document number box on the right,
 * with one error row beneath (the sibling of PhoneInformationView). Choosing a type looks up that
 * document of the screen's country and takes its regex and, when it names one, its validation
 * function (validateCPF, validateRUT); a RUT is masked as it is typed. Callers validate and paint
 * errors with validateRegexHasNotError, and read the number with text and the chosen type with
 * selectedItemComplete.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.valrenix.components.extensions.getFunctionValidator
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.ui.afterTextChangedDelayed
import com.valrenix.payments.base.extensions.ui.applyMask
import com.valrenix.payments.base.extensions.ui.scrollToView
import com.valrenix.payments.data.model.UserDocumentModel
import com.valrenix.payments.features.base.ui.views.BaseEditText
import com.valrenix.payments.features.base.ui.views.EditTextState
import com.valrenix.payments.features.base.ui.views.ListItem
import com.valrenix.payments.features.base.ui.views.SpinnerSearchFieldItemView

class DocumentInformationView @JvmOverloads constructor(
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
    private var normalTextError: String? = context.getString(R.string.document_number_error)
    private val emptyTextError = context.getString(R.string.field_required)
    private var hintText: CharSequence? = null
    private var regexValidator: String? = null
    private var functionValidator: ((String) -> Boolean)? = null
    private var masks: List<String> = emptyList()
    private var textHasChanged: (() -> Unit)? = null
    private var focusWatcher: ((hasFocus: Boolean) -> Unit)? = null
    private var scrollView: NestedScrollView? = null

    /** The document number as typed (a RUT keeps its mask). Setting it runs the text watchers. */
    @get:JvmName("textValue")
    @set:JvmName("textValue")
    var text: String
        get() = editText.text.toString()
        set(value) {
            editText.setText(value)
        }

    /** The chosen document type (the full option, looked up by code when set). */
    @get:JvmName("selectedItemCompleteValue")
    @set:JvmName("selectedItemCompleteValue")
    internal var selectedItemComplete: ListItem?
        get() = spinner.getSelectedItemByCode()
        set(value) = spinner.setSelectedItemByCode(value)

    /** Validates both halves, paints their errors and tells whether the field can be sent. */
    @get:JvmName("validateRegexHasNotErrorValue")
    val validateRegexHasNotError: Boolean
        get() {
            if (visibility != VISIBLE) return true
            editText.clearFocus()
            val typeChosen = spinner.getSelectedItemByCode() != null
            onSpinnerViewError(!typeChosen)
            val numberValid = isNumberValid()
            onError(!numberValid)
            return typeChosen && numberValid
        }

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        orientation = VERTICAL
        addViews()
        if (attrs != null) readAttrs(attrs)
        setStyle()
        addListeners()
    }

    private fun addViews() {
        mainContainer.orientation = HORIZONTAL
        mainContainer.gravity = Gravity.CENTER_VERTICAL
        backgroundContainer.orientation = HORIZONTAL
        backgroundContainer.gravity = Gravity.CENTER_VERTICAL
        editTextContainer.orientation = VERTICAL
        errorContainer.orientation = HORIZONTAL

        val labelParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        labelParams.leftMargin = resources.getDimension(R.dimen.yuno_spacing_large).toInt()
        editTextContainer.addView(textViewLabel, labelParams)
        editTextContainer.addView(editText, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        backgroundContainer.addView(editTextContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f))

        spinner.removeBackground()
        spinner.setLabelText(context.getString(R.string.document_type_placeholder))
        mainContainer.addView(spinner, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f))
        mainContainer.addView(divider, LayoutParams(DocumentInformationViewKt.dpToPx(1, context), ViewGroup.LayoutParams.MATCH_PARENT))
        mainContainer.addView(backgroundContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f))
        addView(mainContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        errorContainer.addView(spinnerTextViewError, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f))
        errorContainer.addView(editTextTextViewError, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.7f))
        val errorParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        errorParams.topMargin = resources.getDimension(R.dimen.yuno_spacing_standard).toInt()
        addView(errorContainer, errorParams)
    }

    private fun readAttrs(attrs: AttributeSet) {
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.DocumentInformationView)
        if (styledAttrs.hasValue(R.styleable.DocumentInformationView_title)) {
            textViewLabel.text = styledAttrs.getString(R.styleable.DocumentInformationView_title)
        }
        if (styledAttrs.hasValue(R.styleable.DocumentInformationView_hintEditText)) {
            hintText = styledAttrs.getString(R.styleable.DocumentInformationView_hintEditText)
        }
        if (styledAttrs.hasValue(R.styleable.DocumentInformationView_android_inputType)) {
            editText.inputType = styledAttrs.getInt(R.styleable.DocumentInformationView_android_inputType, InputType.TYPE_CLASS_TEXT)
        }
        if (styledAttrs.hasValue(R.styleable.DocumentInformationView_android_maxLength)) {
            val length = styledAttrs.getInt(R.styleable.DocumentInformationView_android_maxLength, 0)
            if (length != 0) limitDigits(length)
        }
        if (styledAttrs.hasValue(R.styleable.DocumentInformationView_errorText)) {
            normalTextError = styledAttrs.getString(R.styleable.DocumentInformationView_errorText)
        }
        if (styledAttrs.hasValue(R.styleable.DocumentInformationView_regexValidator)) {
            regexValidator = styledAttrs.getString(R.styleable.DocumentInformationView_regexValidator)
        }
        if (styledAttrs.hasValue(R.styleable.DocumentInformationView_hintSpinner)) {
            spinner.setLabelText(styledAttrs.getString(R.styleable.DocumentInformationView_hintSpinner).orEmpty())
        }
        styledAttrs.recycle()
    }

    private fun setStyle() {
        editText.setSingleLine()
        editText.hint = hintText ?: context.getString(R.string.document_number_placeholder)
        textViewLabel.text = hintText ?: context.getString(R.string.document_number_placeholder)
        textViewLabel.setTextAppearance(R.style.TextMicro_NeutralB)
        textViewLabel.visibility = GONE
        errorContainer.visibility = GONE
        listOf(spinnerTextViewError, editTextTextViewError).forEach {
            it.visibility = INVISIBLE
            it.setTextAppearance(R.style.TextSmall_Primary4)
            it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_error, 0, 0, 0)
            it.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.yuno_spacing_standard)
            it.gravity = Gravity.CENTER_VERTICAL
        }
        divider.setSeparatorStateStyle(EditTextState.NORMAL)
        spinner.setTextFieldState(true, EditTextState.NORMAL)
        editText.currentState = EditTextState.NORMAL
        backgroundContainer.setTextFieldState(false, EditTextState.NORMAL)
        backgroundContainer.setPadding(0, resources.getDimension(R.dimen.yuno_spacing_large).toInt(),
            0, resources.getDimension(R.dimen.yuno_spacing_large).toInt())
    }

    private fun addListeners() {
        backgroundContainer.setOnClickListener {
            editText.requestFocus()
            scrollView?.scrollToView(this)
        }
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                textViewLabel.visibility = VISIBLE
                if (editText.currentState != EditTextState.ERROR) {
                    editText.currentState = EditTextState.FOCUS
                    divider.setSeparatorStateStyle(EditTextState.FOCUS)
                    backgroundContainer.setTextFieldState(false, EditTextState.FOCUS)
                }
                scrollView?.scrollToView(this)
            } else {
                if (editText.userHasTyped) onError(!isNumberValid())
                else if (editText.currentState != EditTextState.ERROR) onError(false)
                if (editText.text.isNullOrEmpty()) textViewLabel.visibility = GONE
            }
            focusWatcher?.invoke(hasFocus)
        }
        editText.applyMask(context) { masks }
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                textHasChanged?.invoke()
                if (editText.currentState == EditTextState.ERROR) onError(false)
                if (!s.isNullOrEmpty()) textViewLabel.visibility = VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        spinner.setFocusNextView(false)
    }

    /**
     * A number is valid when it is not blank and passes the chosen document's function, or else
     * its regex (matched against the whole trimmed text); without either, any number passes.
     */
    private fun isNumberValid(): Boolean {
        val number = text.trim()
        if (number.isEmpty()) return false
        functionValidator?.let { return it(number.replace(Regex("[^\\da-zA-Z]"), "")) }
        val pattern = regexValidator
        return pattern.isNullOrBlank() || number.matches(pattern.toRegex())
    }

    private fun onSpinnerViewError(show: Boolean) {
        spinnerTextViewError.text = if (show) emptyTextError else ""
        spinnerTextViewError.visibility = if (show) VISIBLE else INVISIBLE
        spinner.currentState = if (show) EditTextState.ERROR else EditTextState.NORMAL
        spinner.setTextFieldState(true, spinner.currentState)
        onSeparatorError(show || editText.currentState == EditTextState.ERROR)
    }

    private fun onSeparatorError(show: Boolean) {
        errorContainer.visibility = if (show) VISIBLE else GONE
        divider.setSeparatorStateStyle(
            when {
                show -> EditTextState.ERROR
                editText.hasFocus() || spinner.hasFocus() -> EditTextState.FOCUS
                else -> EditTextState.NORMAL
            }
        )
    }

    private fun View.setTextFieldState(isLeft: Boolean, currentState: EditTextState) {
        background = when (currentState) {
            EditTextState.NORMAL -> if (isLeft) backgroundLeftNormalDrawable else backgroundRightNormalDrawable
            EditTextState.FOCUS -> if (isLeft) backgroundLeftFocusDrawable else backgroundRightFocusDrawable
            EditTextState.ERROR -> if (isLeft) backgroundLeftErrorDrawable else backgroundRightErrorDrawable
            else -> return
        }
    }

    /** Shows (or clears) the number's error: required when empty, else the invalid message. */
    fun onError(isError: Boolean) {
        editTextTextViewError.text = if (editText.text.isNullOrEmpty()) emptyTextError else normalTextError
        editTextTextViewError.visibility = if (isError) VISIBLE else INVISIBLE
        val state = when {
            isError -> EditTextState.ERROR
            editText.hasFocus() -> EditTextState.FOCUS
            else -> EditTextState.NORMAL
        }
        editText.currentState = state
        backgroundContainer.setTextFieldState(false, state)
        onSeparatorError(isError || spinner.currentState == EditTextState.ERROR)
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        editText.requestFocus()
        return super.requestFocus(direction, previouslyFocusedRect)
    }

    fun requestEditTextFocus() {
        editText.requestFocus()
    }

    fun getText(): String = text

    fun setText(text: String) {
        editText.setText(text)
    }

    internal fun getSelectedItemComplete(): ListItem? = selectedItemComplete

    internal fun setSelectedItemComplete(item: ListItem?) {
        selectedItemComplete = item
    }

    fun getValidateRegexHasNotError(): Boolean = validateRegexHasNotError

    /** The document types offered, shown by code. Set them before selecting one. */
    internal fun setOptions(options: List<ListItem>) {
        spinner.optionsByCode = options
    }

    /**
     * A chosen type takes the regex, validation function and masks of the matching document of
     * countryCode (matched by description, else by code). The number already typed is checked at
     * once; a choice made by the user moves focus to the number.
     */
    fun setOnSelectedItemListener(documents: List<UserDocumentModel>, countryCode: String) {
        spinner.onItemByCodeSelected = { item, _, fromController ->
            val document = documents.firstOrNull { it.country == countryCode && it.description == item?.description }
                ?: documents.firstOrNull { it.country == countryCode && it.code == item?.code }
            regexValidator = document?.regex
            functionValidator = document?.function?.getFunctionValidator()
            masks = if (document?.function == "validateRUT") DocumentValidators.CL_RUT_MASKS else emptyList()
            onSpinnerViewError(false)
            if (text.isNotEmpty()) onError(!isNumberValid())
            if (!fromController) editText.requestFocus()
        }
    }

    fun setTextHasChanged(listener: () -> Unit) {
        textHasChanged = listener
    }

    fun setFocusWatcher(onFocusChange: (hasFocus: Boolean) -> Unit) {
        focusWatcher = onFocusChange
    }

    fun setScrollView(scrollView: NestedScrollView) {
        this.scrollView = scrollView
    }

    /** Each call adds a length filter; the smallest limit set so far holds. */
    fun limitDigits(limit: Int) {
        editText.filters = editText.filters + InputFilter.LengthFilter(limit)
    }

    /** onAfterTextChanged runs on each edit, onDelay once typing pauses. */
    fun setOnDebounce(onAfterTextChanged: () -> Unit, onDelay: () -> Unit) {
        editText.afterTextChangedDelayed(onAfterTextChanged) { onDelay() }
    }

    fun clearTextFocus() {
        editText.clearFocus()
        spinner.clearFocus()
        backgroundContainer.setTextFieldState(
            false,
            if (editText.currentState != EditTextState.ERROR) EditTextState.NORMAL else EditTextState.ERROR
        )
    }
}
