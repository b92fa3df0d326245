/*
 * EditText helpers for live input masking, cursor tinting and opening the soft keyboard. The mask
 * watcher rewrites the field after each edit, and a flag makes it skip the edit its own setText
 * causes. On Android 10 and later the cursor is tinted through the public API, and on older
 * versions through reflection on TextView internals.
 */
package com.valrenix.payments.base.extensions.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valrenix.components.extensions.applyMask
import com.valrenix.payments.base.extensions.dpToPixels

internal inline fun EditText.applyMask(context: Context, crossinline masks: () -> List<String> ) {
    this.addTextChangedListener(object : TextWatcher {
        // setText at the end fires afterTextChanged again; this flag makes that nested call reset
        // itself and return, not re-mask.
        var isUpdating = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Do nothing
        }

        override fun afterTextChanged(s: Editable?) {
            if (isUpdating) {
                isUpdating = false
                return
            }

            // Keeps only letters and digits, so "12.345-6" becomes "123456" before a mask is
            // reapplied.
            val inputRaw = s.toString().replace("[^\\da-zA-Z]".toRegex(), "")
            // Masks are read again on every edit, so the list may change; an empty list leaves the
            // text untouched.
            val listMasks = masks().takeIf(List<String>::isNotEmpty) ?: return

            // Picks the first mask with at least as many '#' slots as raw characters. For example,
            // with ["###-###", "##.###.###"] and 7 characters, the second mask is chosen. If none
            // fit, the first mask is used.
            val mask = listMasks.firstOrNull { mask ->
                val count = mask.count { it == '#' }

                count >= inputRaw.length
            } ?: listMasks.first()
            val maskedInput = mask.applyMask(context, inputRaw)

            isUpdating = true
            this@applyMask.setText(maskedInput)
            this@applyMask.setSelection(maskedInput.length)
        }
    })
}

internal fun EditText.setCursorColor(context: Context, color: Int) {
    val shape = GradientDrawable().apply {
        this.shape = GradientDrawable.RECTANGLE
        setSize(1.dpToPixels(context), 0) // Ancho del cursor, ajusta según tus necesidades
        setColor(color)
    }

    // Android 10 and later expose textCursorDrawable directly; older versions need the private
    // fields below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Para Android 10 (API 29) y superiores
        textCursorDrawable = shape
    } else {
        try {
            val cursorRes = TextView::class.java.getDeclaredField("mCursorDrawableRes").apply {
                isAccessible = true
            }

            val drawableResId = cursorRes.getInt(this)
            val editor = TextView::class.java.getDeclaredField("mEditor").apply {
                isAccessible = true
            }.get(this)

            val drawable = ContextCompat.getDrawable(this.context, drawableResId)
            drawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)

            val cursorDrawable = editor.javaClass.getDeclaredField("mCursorDrawable").apply {
                isAccessible = true
            }
            // The field holds an array, and both entries get the same tinted drawable. Any
            // reflection failure leaves the cursor as it was.
            cursorDrawable.set(editor, arrayOf(drawable, drawable))
        } catch (e: Exception) {
        }
    }
}

internal inline fun EditText.showKeyboard() {
    // Focus comes first because showSoftInput acts on the focused view.
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
