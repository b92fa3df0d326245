/*
 * Reformats the expiry field's text into MM/YY on every change and keeps the label, hint and error
 * state in step with it.
 */
package com.valrenix.payments.features.base.ui.views

import android.content.Context
import android.text.Editable
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.ui.TextWatcherAdapter

internal class CardExpirationDateTextWatcher(
    private val dateEditText: CardExpiryDateEditText,
    private val context: Context
) : TextWatcherAdapter() {

    /**
     * Last formatted text; if setText re-enters this watcher, the equal text skips a second
     * rewrite.
     */
    private var current = ""

    override fun afterTextChanged(text: Editable) {
        dateEditText.userHasTyped = true
        if (text.toString().isEmpty()) {
            dateEditText.textViewError.text = context.getString(R.string.card_error_expiration)
        }
        // Only changed text is reformatted, e.g. "122" becomes "12/2" and "12/25" stays "12/25".
        if (text.toString() != current) {
            dateEditText.cleanError()
            // Regroups the digits in pairs separated by "/" (MM/YY)
            current = text.toString().replace("/", "").chunked(2).joinToString("/")

            dateEditText.setText(current)
            dateEditText.textHasChanged?.invoke(text.length)
            // An empty, unfocused field shows the hint instead of the label.
            if (dateEditText.editText.hasFocus().not() && dateEditText.editText.text.isNullOrEmpty()) {
                dateEditText.hideLabel()
                dateEditText.showHint()
            } else {
                dateEditText.showLabel()
                dateEditText.hideHint()
            }
        }
    }
}
