/*
 * Formats card expiration-date input as MM/YY while the user types, passes the month and year
 * parts to the model's callbacks, and runs a chain of text validators. A lazily built text watcher
 * reformats each edit, publishes the month and year, validates non-empty text and refreshes the
 * label, hint and decorator state. The init block registers that watcher, caps input at five
 * characters and adds focus and click handling. Validation shows the first failing validator's
 * message and restores the base style only when every validator passes.
 */
package com.valrenix.components.ui.cardExpirationDateEditText

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.view.View
import androidx.lifecycle.Lifecycle
import com.valrenix.components.models.base.validate
import com.valrenix.components.models.cardExpirationDateEditText.CardExpirationDateEditTextComponentViewModelModel
import com.valrenix.components.models.editText.TextValidator
import com.valrenix.components.ui.editText.BaseEditTextView
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.ui.TextWatcherAdapter

abstract class BaseCardExpirationDateEditTextView(
    context: Context,
    private val model: CardExpirationDateEditTextComponentViewModelModel,
    lifecycle: Lifecycle
) : BaseEditTextView(context, lifecycle, model) {

    /**
     * Called after each reformatting pass, before the month and year are published; when null, no
     * one is notified.
     */
    var textHasChanged: (() -> Unit)? = null

    /**
     * Used only when the model supplies no validators. Order matters because checking stops at the
     * first failure, so empty text reports the required-field message rather than a date error.
     */
    private val defaultValidators: List<TextValidator> = listOf(
        TextValidator(type = "no_empty", errorMessage = context.getString(R.string.field_required)),
        TextValidator(type = "expiration_date", errorMessage = context.getString(R.string.card_error_expiration)),
        TextValidator(type = "expiration_month", errorMessage = context.getString(R.string.card_form_invalid_month)),
        TextValidator(type = "expiration_year", errorMessage = context.getString(R.string.card_form_invalid_year)),
    )

    private val cardExpirationDateTextWatcher by lazy {
        object : TextWatcherAdapter() {
            /**
             * Last text this watcher wrote. The setText call below fires this watcher a second
             * time with identical text, and comparing against this value stops it from
             * reformatting again endlessly.
             */
            private var current = ""
            override fun afterTextChanged(s: Editable) {
                userHasTyped = true
                if (s.toString() != current) {
                    val input: String = s.toString()
                    // Keep only the digits and group them in pairs separated by "/"
                    val digits = input.replace(Regex("[^0-9]"), "")
                    // For example, typed "1225" keeps digits "1225" and becomes "12/25"; "1" stays
                    // "1"; "122" becomes "12/2".
                    val formatted = digits.chunked(2).joinToString("/")
                    current = formatted
                    editText.setText(current)
                    textHasChanged?.invoke()
                    handlePublishDateToState(formatted)
                }
                when {
                    // Empty text is not validated here, so clearing the field shows no error.
                    s.isNotEmpty() -> {
                        validateExpirationDate()
                    }
                }
                with(editText) {
                    when {
                        // The label shows whenever the field is focused or holds text; the hint
                        // shows only when the field is empty and unfocused.
                        hasFocus() -> {
                            showLabel()
                            hideHint()
                        }
                        text.isNullOrEmpty() -> {
                            hideLabel()
                            showHint()
                        }
                        else -> {
                            showLabel()
                            hideHint()
                        }
                    }
                    model.decorator?.let {
                        changeState(it, model.cornerRadius, hasFocus())
                    }
                }
            }
        }
    }

    init {
        editText.apply {
            addTextChangedListener(cardExpirationDateTextWatcher)
            // Pins the cursor to the end on every selection change, so edits always append to the
            // formatted text.
            setOnSelectionChangedListener {
                setSelection(text?.length ?: 0)
            }
        }
        // Five characters fit exactly "MM/YY".
        addTextFilter(InputFilter.LengthFilter(5))
        editText.apply {
            setOnFocusChangeListener { view, hasFocus ->
                model.onFocusChange?.invoke(hasFocus)

                // Validation runs only when focus is lost and the field holds text; empty text
                // skips it.
                when{
                    text.isNullOrEmpty() -> Unit
                    userHasTyped && hasFocus.not() -> validate()
                    text.isNullOrEmpty().not() && hasFocus.not() -> validate()
                }
                when {
                    hasFocus() -> {
                        showLabel()
                        hideHint()
                    }
                    text.isNullOrEmpty() -> {
                        hideLabel()
                        showHint()
                    }
                    else -> {
                        showLabel()
                        hideHint()
                    }
                }
                model.decorator?.let {
                    changeState(it, model.cornerRadius, hasFocus)
                }
            }

            // A click is also reported to the model as gaining focus.
            setOnClickListener {
                model.onFocusChange?.invoke(true)
            }
        }
    }

    /**
     * Replaces any existing length filter instead of adding a second one, so only the given limit
     * applies; other filters keep their position.
     */
    private fun addTextFilter(filter: InputFilter) {
        val currentFilters = editText.filters.toMutableList()
        val indexOfLengthFilter = currentFilters.indexOfFirst {
            it is InputFilter.LengthFilter
        }
        if (indexOfLengthFilter >= 0) {
            currentFilters[indexOfLengthFilter] = filter
        } else {
            currentFilters.add(filter)
        }
        editText.filters = currentFilters.toTypedArray()
    }

    private fun handlePublishDateToState(dateText: String) {
        // Length decides what is published: "1" or "12" sends the month and clears the year;
        // "12/25" (length 5) sends month "12" and year "25", taken from index 3 on; length 0
        // clears both.
        when (dateText.length) {
            0 -> {
                model.onChangeMonth?.invoke(null)
                model.onChangeYear?.invoke(null)
            }

            in 1..2 -> {
                model.onChangeMonth?.invoke(dateText)
                model.onChangeYear?.invoke(null)
            }

            // The year follows the "MM/" prefix
            else -> if (dateText.length > 2) {
                model.onChangeMonth?.invoke(dateText.substring(0, 2))
                // For "12/" this publishes an empty year string.
                model.onChangeYear?.invoke(dateText.substring(3, dateText.length))
            }
        }
    }

    /**
     * Runs validators in order and stops at the first failure, showing its message with the
     * model's decorator. The result holds one entry per validator that ran, so it ends in false
     * exactly when one failed.
     */
    private fun validateValidators(validators: List<TextValidator>): List<Boolean> {
        val validatorsResponse = mutableListOf<Boolean>()
        for (validator in validators) {
            var isConditionValid = false
            var conditionErrorMessage = ""
            // The callback copies the result out so it can be recorded and checked after the call.
            validate(textValidator = validator, editText.text.toString()) { conditionValid, errorMessage ->
                isConditionValid = conditionValid
                conditionErrorMessage = errorMessage
            }.run {
                validatorsResponse.add(isConditionValid)
            }
            if (!isConditionValid) {
                showError(conditionErrorMessage, model.decorator, model.cornerRadius)
                break
            }
        }
        return validatorsResponse
    }

    override fun validate() {
        validateExpirationDate()
    }


    internal fun validateExpirationDate() {
        // Model validators, when present, replace the defaults entirely rather than extending
        // them.
        val validators = model.validators ?: defaultValidators
        val validatorResponses = validateValidators(validators)
        // Also true for an empty validator list, in which case any error is hidden.
        if(validatorResponses.all{ it }){
            errorComponent?.visibility = View.GONE
            setStyleBaseEditText(model)
        }
    }
}
