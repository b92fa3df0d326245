/*
 * Adds a debounced text listener to a TextView. Each edit restarts a one-second CountDownTimer,
 * and afterTextChanged receives the text only once edits pause for that long. beforeTextChanged,
 * when given, runs on every edit with no delay.
 */
package com.valrenix.payments.base.extensions.ui

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

private const val DEBOUNCE_TIME = 1000L

fun TextView.afterTextChangedDelayed(
    beforeTextChanged: (() -> Unit)? = null,
    afterTextChanged: (String) -> Unit,
) {
    addTextChangedListener(
        object : TextWatcher {
            // Each watcher has one timer, and every call to this extension adds a separate watcher
            // with its own timer.
            var timer: CountDownTimer? = null

            override fun afterTextChanged(editable: Editable?) {
                // Cancelling first is what debounces: edits at 0 ms and 600 ms leave only the
                // second timer, which fires at 1600 ms.
                timer?.cancel()
                timer =
                    object : CountDownTimer(DEBOUNCE_TIME, DEBOUNCE_TIME) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Nothing to do
                        }

                        override fun onFinish() {
                            afterTextChanged.invoke(editable.toString())
                        }
                    }.start()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                beforeTextChanged?.invoke()
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Nothing to do
            }
        },
    )
}
