/*
 * Provides a single-line EditText that tracks whether the user has typed, moves focus onward on
 * the keyboard's Next action and shows the soft keyboard when it gains focus. Validation runs only
 * when validateRegex is called. A function validator set in code takes precedence over a regex
 * from XML attributes or setRegexValidator. The result sets the visual state and is reported to
 * the optional OnErrorView listener. The state drives only the cursor color.
 */
package com.valrenix.payments.features.base.ui.views

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.ui.setCursorColor
import com.valrenix.payments.base.utils.KeyBoardHelper
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.base.ui.views.EditTextState.ERROR
import com.valrenix.payments.features.base.ui.views.EditTextState.FOCUS
import com.valrenix.payments.features.base.ui.views.EditTextState.NORMAL

internal class BaseEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val onErrorView: OnErrorView? = null
) : AppCompatEditText(context, null) {
    // Resolved from the injector: cached instance, then creator (cached), then factory.
    private val keyBoardHelper: KeyBoardHelper by lazy {
        val injector = getInjector(context)
        val name = KeyBoardHelper::class.java.name
        if (injector.instances.containsKey(name)) {
            injector.instances[name] as KeyBoardHelper
        } else if (injector.creators.containsKey(name)) {
            val instance = injector.creators.getValue(name).invoke()
            injector.instances[name] = instance
            instance as KeyBoardHelper
        } else if (injector.factories.containsKey(name)) {
            injector.factories.getValue(name).invoke() as KeyBoardHelper
        } else {
            // requestFocus is the only reader of keyBoardHelper, so a missing registration throws
            // on the first focus request, not at construction.
            throw Exception("Object not injected " + KeyBoardHelper::class.java.simpleName)
        }
    }
    /**
     * When set, this replaces regex validation entirely in validateRegex.
     */
    private var functionValidator: ((String) -> Boolean)? = null

    internal var textWatcher: TextWatcher = run {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().isNotEmpty()) {
                    // Nothing here resets the flag, so clearing the field after typing leaves it
                    // true.
                    userHasTyped = true
                }
            }
        }
    }
        // A watcher assigned by a field (the OTP digits) is added beside the typing tracker.
        set(value) {
            field = value
            addTextChangedListener(value)
        }

    /**
     * Assigning this also updates the cursor color. onViewError calls setEditTextState directly,
     * so an error shown by validation does not change currentState.
     */
    var currentState: EditTextState = NORMAL
        set(value) {
            field = value
            setEditTextState(value)
        }
    private var selectionListener: (() -> Unit)? = null
    @set:JvmName("selectionChangedListenerValue")
    internal var selectionChangedListener: (() -> Unit)?
        get() = selectionListener
        set(value) { selectionListener = value }
    internal var masks: List<String>? = null
    private var regexValidator: String? = null
    var userHasTyped = false

    init {
        imeOptions = EditorInfo.IME_ACTION_NEXT
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setStyleEditText()
        readAttrs(attrs)
        addTextChangedListener(textWatcher)
        // Returning true consumes the Next action once focus has moved; other actions return false
        // so the default handling still runs.
        setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    findAndFocusNextView()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Error takes priority over focus, so an invalid field keeps the error state even while
     * focused.
     */
    private fun onViewError(isError: Boolean) {
        val isFocus = hasFocus()
        setEditTextState(if (isError) ERROR else if (isFocus) FOCUS else NORMAL)
    }

    private fun readAttrs(attrs: AttributeSet?) {
        attrs?.let {
            // Each attribute is applied only if present, so absent ones keep their current values;
            // the typed array is recycled after all three reads.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseEditText)
            if (typedArray.hasValue(R.styleable.BaseEditText_hint)) {
                hint = typedArray.getString(R.styleable.BaseEditText_hint)
            }
            if (typedArray.hasValue(R.styleable.BaseEditText_android_inputType)) {
                inputType = typedArray.getInt(R.styleable.BaseEditText_android_inputType, 0)
            }
            if (typedArray.hasValue(R.styleable.BaseEditText_regexValidator)) {
                regexValidator = typedArray.getString(R.styleable.BaseEditText_regexValidator)
            }
            typedArray.recycle()
        }
    }

    private fun setStyleEditText() = with(this) {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = 1
        setTextAppearance(R.style.TextBody_NeutralB)
        setPadding(
            context.resources.getDimensionPixelOffset(R.dimen.yuno_spacing_large),
            context.resources.getDimensionPixelOffset(R.dimen.yuno_spacing_empty),
            context.resources.getDimensionPixelOffset(R.dimen.yuno_spacing_large),
            context.resources.getDimensionPixelOffset(R.dimen.yuno_spacing_empty)
        )
        // Resource id 0 removes the platform's default field background; only the horizontal
        // large-spacing padding remains for spacing.
        setBackgroundResource(0)
        setEditTextState(NORMAL)
    }

    override fun clearFocus() {
        super.clearFocus()
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The listener fires before super on every selection change, including plain cursor moves.
        selectionListener?.invoke()
        super.onSelectionChanged(selStart, selEnd)
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // The keyboard is requested whatever the focus result, but only when the helper reports it
        // hidden.
        return super.requestFocus(direction, previouslyFocusedRect).also {
            val mgr = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (!keyBoardHelper.isKeyboardVisible) {
                mgr.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    internal fun setEditTextState(state: EditTextState) {
        when (state) {
            // NORMAL and ERROR share the neutral cursor color; only FOCUS uses the primary color.
            NORMAL, ERROR -> setCursorColor(context, R.color.neutral_b)
            FOCUS -> setCursorColor(context, R.color.primary_1)
            else -> Unit
        }
    }

    @JvmName("addTextWatcher")
    internal fun setTextWatcher(watcher: TextWatcher) {
        addTextChangedListener(watcher)
    }

    /**
     * The function validator gets the text with every non-alphanumeric character removed, so "4111
     * 1111-1111" becomes "411111111111". The regex path gets the trimmed raw text, and the regex
     * must match the whole string. A null or blank regex counts as valid.
     */
    internal fun validateRegex(): Boolean {
        val functionValidator = functionValidator
        val regexValidator = regexValidator
        val isValid = if (functionValidator != null) {
            functionValidator.invoke(text.toString().replace(Regex("[^\\da-zA-Z]"), "").trim())
        } else if (regexValidator.isNullOrBlank()) {
            true
        } else {
            text.toString().trim().matches(regexValidator.toRegex())
        }
        onViewError(!isValid)
        // The listener receives the error flag, which is the inverse of the returned validity.
        onErrorView?.onError(!isValid)
        return isValid
    }

    /**
     * Passing null hands validation back to the regex path.
     */
    internal fun setFunctionValidator(functionValidator: ((String) -> Boolean)?) {
        this.functionValidator = functionValidator
    }

    internal fun setRegexValidator(regexValidator: String?) {
        this.regexValidator = regexValidator
    }

    internal fun setSelectionChangedListener(listener: () -> Unit) {
        selectionListener = listener
    }
}
