/*
 * Builds a form text field: a vertical layout that holds a styled background box, a floating label
 * above an AppCompatEditText, and an optional error view, all set up from the model. Focus changes
 * and text edits drive three things: swapping the label and the hint, running validation, and
 * choosing the box background in changeState from the decorator's error, focused or active style.
 * Validation runs the validators in order, or a default required-field rule when none are set. It
 * stops at the first failure and calls showError, which sets isError so that changeState picks the
 * error drawable; the next text edit clears the flag. Setting validators applies a mask or strips
 * one by rewriting the text.
 */
package com.valrenix.components.ui.editText

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.lifecycle.Lifecycle

import com.valrenix.components.extensions.applyDynamicMask
import com.valrenix.components.extensions.createDrawableDecorator
import com.valrenix.components.extensions.findResource
import com.valrenix.components.extensions.getResourceIdentifier
import com.valrenix.components.extensions.setUpStyle
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.validate
import com.valrenix.components.models.editText.BaseEditTextComponentViewModelModel
import com.valrenix.components.models.editText.TextValidator
import com.valrenix.components.models.text.TextAlign
import com.valrenix.components.models.text.TextStyle
import com.valrenix.components.ui.factories.createViewWithModel
import com.valrenix.components.ui.text.StatelessTextView
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.ui.showKeyboard

import androidx.core.content.ContextCompat

abstract class BaseEditTextView(
    context: Context,
    val lifecycle: Lifecycle,
    private val model: BaseEditTextComponentViewModelModel
) : LinearLayout(context) {
    /**
     * The first validator with a non-empty mask triggers onValidatorsChanged. Assigning null, or a
     * list with no mask, strips a mask that was applied earlier.
     */
    var validators: List<TextValidator>? = null
        set(value) {
            field = value
            val maskedValidator = value?.find { it.mask.isNotEmpty() }
            if (maskedValidator != null) {
                onValidatorsChanged()
            } else if (isMaskApplied) {
                clearMask()
            }
        }
    /**
     * Mask rewrites call setText while the watcher is attached, so they also set this to true and
     * clear isError.
     */
    var userHasTyped = false
    /**
     * Set only by showError. Cleared by every watched text change and by setStyleBaseEditText.
     * changeState checks it before focus.
     */
    var isError = false
    private var isMaskApplied = false
    private var selectionListener: (() -> Unit)? = null
    /**
     * Guards showLabel so the label animation plays only once per transition from hidden to shown.
     */
    private var labelShown = false
    var onFocusChange: ((Boolean) -> Unit)? = null

    private val textViewLabel: View? = createViewWithModel(context, lifecycle, model.label)
    internal val backgroundContainer = LinearLayout(context)
    private val editTextContainer = LinearLayout(context)
    /**
     * The selection listener runs before the superclass handles the selection change.
     */
    val editText: AppCompatEditText =
        object : AppCompatEditText(context, null) {
            override fun onSelectionChanged(selStart: Int, selEnd: Int) {
                selectionListener?.invoke()
                super.onSelectionChanged(selStart, selEnd)
            }
        }
    internal var functionValidator: ((String) -> Boolean)? = null
    /**
     * These are captured right after the edit text is created and before any setPadding call, so
     * hideLabel can restore them after showLabel zeroes the padding.
     */
    private val editTextPaddingTop = editText.paddingTop
    private val editTextPaddingBottom = editText.paddingBottom
    private val editTextPaddingLeft = editText.paddingLeft
    private val editTextPaddingRight = editText.paddingRight
    var errorMessage: String? = null
    /**
     * setStateText detaches this watcher, so programmatic text does not mark the field as typed.
     */
    private val textWatcher =
        object : TextWatcher {
            override fun afterTextChanged(md: Editable?) {
                if (!editText.hasFocus() && !editText.text.isNullOrEmpty()) {
                }
                // Every edit shows the label, marks the field as typed, clears the error and
                // redraws the background for the current focus.
                handleLabelShown()
                userHasTyped = true
                isError = false
                model.decorator?.let { changeState(it, model.cornerRadius, editText.hasFocus()) }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        }
    var errorComponent: LinearLayout? = null
    private var hintText: CharSequence? = null

    /**
     * Order matters: the label and error views exist before addViews, and the listeners are
     * attached before styling. The field starts with its hint visible and its label hidden.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        backgroundContainer.setUpStyle(model)
        backgroundContainer.orientation = HORIZONTAL
        backgroundContainer.gravity = Gravity.CENTER
        editTextContainer.orientation = VERTICAL
        editTextContainer.gravity = Gravity.CENTER
        tag = model.focusableId
        // The cast throws unless the model's error component builds a LinearLayout.
        this.errorComponent = model.errorComponent?.let {
            createViewWithModel(context, lifecycle, it) as LinearLayout
        }
        hintText = model.hint.findResource(context)
        addViews()
        addListeners()
        setStyleBaseEditText(model)
        showHint()
        hideLabel()
    }

    private fun addViews() {
        editTextContainer.addView(textViewLabel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        editTextContainer.addView(editText, params)
        // Weight 1 lets the inner container fill the horizontal background box.
        params.weight = 1f
        backgroundContainer.addView(editTextContainer, params)
        addView(backgroundContainer, params)
        errorComponent?.let { addView(it) }
    }

    private fun addListeners() {
        // A tap on the outer view, the box or the label opens the keyboard on the edit text.
        setOnClickListener { editText.showKeyboard() }
        backgroundContainer.setOnClickListener { editText.showKeyboard() }
        textViewLabel?.setOnClickListener { editText.showKeyboard() }
        editText.setOnFocusChangeListener { _, hasFocus ->
            model.onFocusChange?.invoke(hasFocus)
            // Validation runs on blur only when there is text, so an empty field is not flagged on
            // blur.
            if (!editText.text.isNullOrEmpty()) {
                if (userHasTyped && !hasFocus) {
                    validate()
                } else if (!hasFocus && !editText.text.isNullOrEmpty()) {
                    validate()
                }
            }
            // An empty, unfocused field shows the hint. Any other state shows the label.
            if (!hasFocus && editText.text.isNullOrEmpty()) {
                handleLabelHidden()
            } else {
                handleLabelShown()
            }
            model.decorator?.let { changeState(it, model.cornerRadius, hasFocus) }
        }
        editText.addTextChangedListener(textWatcher)
        // A tap on the edit text reports focus as true to the model callback, even when the field
        // already has focus.
        editText.setOnClickListener { model.onFocusChange?.invoke(true) }
    }

    private fun clearMask() {
        // Keeps only digits and ASCII letters; for example, "12/34" becomes "1234".
        val rawText = editText.text.toString().replace("""[^\da-zA-Z]""".toRegex(), "")
        editText.setText(rawText)
        isMaskApplied = false
    }

    private fun onValidatorsChanged() {
        // Each non-blank mask is applied in turn, so a later mask rewrites the text produced by an
        // earlier one.
        validators?.forEach { validator ->
            if (validator.mask.isNotBlank()) {
                setMask(validator.mask)
                isMaskApplied = true
            }
        }
    }

    private fun setMask(mask: String) {
        // The text is stripped before the mask is applied again, so masking text that is already
        // masked does not double the separators. The cursor then moves to the end.
        val rawText = editText.text.toString().replace("""[^\da-zA-Z]""".toRegex(), "")
        val maskedText = mask.applyDynamicMask(context, rawText)
        editText.setText(maskedText)
        editText.setSelection(maskedText.length)
    }

    // Replaces any existing length filter with the given one
    private fun addTextFilter(filter: InputFilter) {
        val currentFilters = editText.filters.toMutableList()
        // Existing length filters are removed only when the new filter is also a LengthFilter.
        // Other filters are always kept.
        currentFilters.removeAll { it is InputFilter.LengthFilter && filter is InputFilter.LengthFilter }
        currentFilters.add(filter)
        editText.filters = currentFilters.toTypedArray()
    }

    private fun setTextAlign(textAlign: TextAlign) {
        // This sets the gravity of the outer layout, not of the edit text.
        gravity = when (textAlign) {
            TextAlign.right -> Gravity.END
            TextAlign.center -> Gravity.CENTER
            else -> Gravity.START
        }
    }

    private fun setTextStyle(style: TextStyle) {
        // A colour resource name is resolved to an id. Without one, style.color is parsed as a
        // colour string, and Color.parseColor throws on text it cannot parse.
        style.colorRes?.let {
            editText.setTextColor(
                context.resources.getColor(context.getResourceIdentifier(it, "color"))
            )
        } ?: kotlin.run {
            editText.setTextColor(Color.parseColor(style.color))
        }
        editText.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, style.fontSize
        )
        editText.letterSpacing = style.letterSpacing ?: 0f
    }

    private fun handleLabelShown() {

        showLabel()
        hideHint()
    }

    private fun handleLabelHidden() {

        hideLabel()
        showHint()
    }

    /**
     * Returns results up to and including the first failure. For example, if A passes and B fails,
     * the list is [true, false], C never runs, and showError receives B's message. valid starts as
     * false, so a validator whose callback does not report counts as failed.
     */
    private fun validateValidators(validators: List<TextValidator>): List<Boolean> {
        val list = arrayListOf<Boolean>()
        for (validator in validators) {
            var valid = false
            var messageError = ""
            validate(
                validator,
                editText.text.toString(),
                null,
                validator.regex.toRegex()
            ) { isValid, errorMessage ->
                valid = isValid
                messageError = errorMessage
            }
            list.add(valid)
            if (!valid) {
                showError(messageError, model.decorator, model.cornerRadius)
                break
            }
        }
        return list
    }

    /**
     * Error takes precedence, then focus, then the idle "active" style. Each falls back to
     * bg_edit_text when the decorator lacks that style. The focused and idle branches also hide
     * the error view.
     */
    internal fun changeState(decorator: BoxDecorator, cornerRadius: CornerRadius, hasFocus: Boolean) {
        val currentTextValidator = decorator

        backgroundContainer.setBackgroundDrawable(
            when {
                isError -> currentTextValidator.error?.let { error ->
                    createDrawableDecorator(
                        error,
                        cornerRadius,
                        error.borderWidth
                    )
                }
                    ?: ContextCompat.getDrawable(context, R.drawable.bg_edit_text)

                hasFocus -> {
                    errorComponent?.visibility = GONE
                    currentTextValidator.focused?.let { active ->
                        createDrawableDecorator(
                            active,
                            cornerRadius,
                            active.borderWidth
                        )
                    }
                        ?: ContextCompat.getDrawable(context, R.drawable.bg_edit_text)
                }
                else -> {
                    errorComponent?.visibility = GONE
                    currentTextValidator.active?.let { active ->
                        createDrawableDecorator(
                            active,
                            cornerRadius,
                            active.borderWidth
                        )
                    }
                        ?: ContextCompat.getDrawable(context, R.drawable.bg_edit_text)
                }

            }
        )
    }

    internal fun showHint(){
        editText.hint = hintText
    }

    internal fun hideHint(){
        editText.hint = ""
    }

    internal fun hideLabel() {
        // Restores the original padding, adding one extra pixel at the top.
        editText.setPadding(editTextPaddingLeft, editTextPaddingTop + 1, editTextPaddingRight, editTextPaddingBottom)
        textViewLabel?.visibility = GONE
        labelShown = false
    }

    internal fun showLabel() {
        if (!labelShown) {
            (textViewLabel as? StatelessTextView)?.setText(hintText)
            // While the label shows, the edit text has no padding and the label sits directly
            // above it.
            editText.setPadding(0, 0, 0, 0)
            // Slides the label up from one of its own heights below into place, over 25 ms.
            val animation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,  // fromXDelta
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,  // toXDelta
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,  // fromYDelta
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f
            ) // toYDelta
            animation.duration = 25 // Duración de la animación en milisegundos
            textViewLabel?.startAnimation(animation)
            textViewLabel?.visibility = VISIBLE
            labelShown = true

        }
    }

    /**
     * Resolves the message, shows the error view and puts the text into each of its
     * AppCompatTextView children. It then redraws with the given decorator, or with the model's
     * decorator when the given one is null.
     */
    open fun showError(
        errorMessage: String,
        decorator: BoxDecorator?,
        cornerRadius: CornerRadius
    ) {
        isError = true
        this.errorMessage = errorMessage.findResource(context)
        this.errorComponent?.visibility = VISIBLE
        this.errorComponent?.children?.forEach { view ->
            (view as? AppCompatTextView)?.text = errorMessage.findResource(context)
        }
        decorator?.let { changeState(it, cornerRadius, editText.hasFocus()) }
            ?: model.decorator?.let { changeState(it, model.cornerRadius, editText.hasFocus()) }
    }

    fun setOnSelectionChangedListener(listener: (() -> Unit)) {
        selectionListener = listener
    }

    /**
     * Because the watcher is detached, isError and userHasTyped stay unchanged. The label is shown
     * for non-empty text but is never hidden here.
     */
    fun setStateText(text: String){
        editText.removeTextChangedListener(textWatcher)
        editText.setText(text)
        editText.addTextChangedListener(textWatcher)
        if (!editText.text.isNullOrEmpty()) {
            handleLabelShown()
        }
    }

    /**
     * Clears isError but does not redraw the background itself. It also runs from validate after a
     * successful check.
     */
    fun setStyleBaseEditText(model: BaseEditTextComponentViewModelModel){
        isError = false
        editText.inputType = model.inputType
        editText.setSingleLine(true)
        editText.setBackgroundResource(0)
        editText.setHintTextColor(context.getColor(R.color.grey_4))
        setTextAlign(model.textAlign)
        setTextStyle(model.style)
        model.maxLength?.let {
            addTextFilter(InputFilter.LengthFilter(it.toInt()))
        }
    }

    // Rejects any input containing characters outside the allowed set
    internal fun setAllowCharacters(allowCharaters: String?) {
        allowCharaters?.let {
            val currentFilters = editText.filters.toMutableList()
            // Returns the inserted text only when every character is allowed, and otherwise
            // returns "", which drops the whole insertion; for example, with "0123456789" allowed,
            // pasting "12a" inserts nothing. Each call appends another filter.
            currentFilters.add(InputFilter { source, _, _, _, _, _ ->
                if (source.all { char -> it.contains(char) }) source else ""
            })
            editText.filters = currentFilters.toTypedArray()
        }
    }

    open fun validate() {
        // Null validators fall back to a single "no_empty" rule with the field-required message.
        val isValid = validators?.let { validateValidators(it) } ?: kotlin.run {
            validateValidators(
                listOf(
                    TextValidator(
                        type = "no_empty",
                        errorMessage = context.getString(R.string.field_required)
                    )
                )
            )
        }
        // An empty validator list gives an empty result, which counts as valid. When valid, the
        // error view is hidden and the style is reset, which also clears isError.
        if (isValid.all { it }) {
            errorComponent?.visibility = GONE
            setStyleBaseEditText(model)
        }

    }
}
