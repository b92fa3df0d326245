/*
 * No-op base for TextWatcher, so a subclass overrides only the callbacks it needs; its parameters
 * are declared non-null.
 */
package com.valrenix.payments.base.extensions.ui

import android.text.Editable
import android.text.TextWatcher

abstract class TextWatcherAdapter : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) {
        // Nothing to do
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // Nothing to do
    }

    override fun afterTextChanged(text: Editable) {
        // Nothing to do
    }
}
