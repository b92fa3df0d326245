/*
 * Card expiry field that formats input as MM/YY, checks it against the device's current date and
 * shows a matching error message. Typing goes through CardExpirationDateTextWatcher, which inserts
 * the slash and sets userHasTyped. Losing focus or calling getValidateRegexHasNotError then runs
 * validateExpirationDate, which picks a message and flags the view from isValidMonth and
 * isValidYear, both reading digits at fixed positions.
 */
package com.valrenix.payments.features.base.ui.views

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.toInt
import com.valrenix.payments.base.extensions.ui.TextWatcherAdapter
import java.text.SimpleDateFormat
import java.util.Calendar

class CardExpiryDateEditText @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null
) : CardEditText(context, attrSet) {

    private val cardExpirationDateTextWatcher: CardExpirationDateTextWatcher by lazy {
        CardExpirationDateTextWatcher(
            this,
            context
        )
    }
    private var externalFocusWatcher: ((Boolean) -> Unit)? = null
    private var isVoucherType = false
    private var setStateStyle: ((EditTextState) -> Unit)? = null

    /**
     * Reads the first two characters as the month once at least "MM/" is present; shorter text is
     * invalid. With matchYear it requires the month to be from the current one up to 12, so
     * "03/" in month 05 fails; otherwise it requires 1..12.
     */
    private fun isValidMonth(calendar: Calendar, matchYear: Boolean = false): Boolean {
        var isValid = false
        val minimalTextLenth = 3
        if (editText.length() >= minimalTextLenth) {
            val usedMonth = editText.text.toString().substring(0, minimalTextLenth - 1).toInt()
            val actualMonth = SimpleDateFormat("MM").format(calendar.time).toInt()
            isValid = if (matchYear) {
                usedMonth in actualMonth..12
            } else {
                usedMonth in 1..12
            }
        }

        return isValid
    }

    /**
     * While a voucher field is empty and showing its hint, focus changes neither validate nor
     * reach the external watcher. Otherwise losing focus validates if the user typed or text is
     * present. Gaining focus always reapplies the current state style.
     */
    private val internalFocusWatcher = { hasFocus: Boolean ->
        val isHint = isVoucherType && editText.text.isNullOrEmpty()
        if (!isHint) {
            if (userHasTyped && !hasFocus) {
                validateExpirationDate()
            } else if (!hasFocus && !editText.text.isNullOrEmpty()) {
                validateExpirationDate()
            }
            externalFocusWatcher?.invoke(hasFocus)
        }
        if (hasFocus) {
            setStateStyle?.invoke(currentState)
        }
    }

    /**
     * Only a full "MM/YY" is checked. The year must be the current two-digit year with a month not
     * yet past, or up to 20 years ahead: with current year N, N+20 passes and N+21 fails.
     */
    private fun isValidYear(calendar: Calendar): Boolean {
        var isValid = false
        if (editText.length() == MAX_LENGTH_EXPIRY_DATE) {
            val usedYear = editText.text.toString().substring(3, 5).toInt()
            val actualYear = SimpleDateFormat("yy").format(calendar.time).toInt()
            isValid = if (usedYear == actualYear) {
                isValidMonth(calendar, true)
            } else {
                if (usedYear > actualYear) {
                    usedYear <= actualYear + 20
                } else {
                    false
                }
            }
        }
        return isValid
    }

    /**
     * Only chooses the message; validity is decided in validateExpirationDate. When month and year
     * both pass, the existing text is left unchanged.
     */
    private fun setErrorText(calendar: Calendar) {
        val lengthToCompare = 5
        if (editText.text?.toString().orEmpty().length >= lengthToCompare) {
            val usedYear = editText.text.toString().substring(3, 5).toInt()
            var isCurrentYearAndMatchMonth = false
            val lengthYearFormat = 100
            // Keeps the last two digits of the year, e.g. a year ending in 31 gives 31, to compare
            // with the typed YY.
            val actualYear = (calendar.get(Calendar.YEAR) % lengthYearFormat)
            if (actualYear == usedYear) {
                isCurrentYearAndMatchMonth = true
            }
            if (!isValidMonth(calendar, isCurrentYearAndMatchMonth)) {
                textViewError.text = context.getString(R.string.card_form_invalid_month)
            } else if (!isValidYear(calendar)) {
                textViewError.text = context.getString(R.string.card_form_invalid_year)
            }
        } else if (editText.text?.toString().orEmpty().length >= 1) {
            textViewError.text = context.getString(R.string.card_error_expiration)
        } else {
            textViewError.text = context.getString(R.string.field_required)
        }
    }

    val errorText: String
        get() = textViewError.text.toString()

    init {
        editText.addTextChangedListener(cardExpirationDateTextWatcher)
        setInternalFocusWatcher(internalFocusWatcher)
        addTextFilter(InputFilter.LengthFilter(MAX_LENGTH_EXPIRY_DATE))
    }

    /**
     * Set by the text watcher on every change, so losing focus validates even after the field is
     * emptied.
     */
    internal var userHasTyped = false

    internal fun setFocusWatcher(onFocusChange: (Boolean) -> Unit) {
        externalFocusWatcher = onFocusChange
    }

    fun setStateWatcher(function: (EditTextState) -> Unit) {
        setStateStyle = function
    }

    override fun setTextFieldState(state: EditTextState) {
        currentState = state
        setStateStyle?.invoke(state)
    }

    fun setIsVoucherType(isVoucherType: Boolean) {
        this.isVoucherType = isVoucherType
    }

    override fun getValidateRegexHasNotError(): Boolean {
        validateExpirationDate()
        return super.getValidateRegexHasNotError()
    }

    /**
     * A fresh Calendar means the checks use the current date; the view is flagged in error unless
     * both month and year pass.
     */
    internal fun validateExpirationDate() {
        val calendar = Calendar.getInstance()
        setErrorText(calendar)
        val isValid = isValidMonth(calendar) && isValidYear(calendar)
        onViewError(!isValid)
    }

    fun setWatcher(watcher: TextWatcherAdapter) {
        editText.addTextChangedListener(watcher)
    }

    companion object {
        private const val MAX_LENGTH_EXPIRY_DATE = 5
    }
}
