/*
 * An Android InputFilter that delegates to one of two filter functions, passing the stored
 * pattern. Index 0 uses BaseEditTextView.filterCharacters, and any other index uses
 * TextFieldItemView.filterTypedDigits.
 */
package com.valrenix.components.ui.editText;

import android.text.InputFilter;
import android.text.Spanned;

import com.valrenix.payments.features.base.ui.views.TextFieldItemView;

public final class EditTextInputFilter implements InputFilter {

    public final int $arity;
    public final String pattern;

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch ($arity) {
            case 0:
                return BaseEditTextView.filterCharacters(pattern, source, start, end, dest, dstart, dend);
            default:
                return TextFieldItemView.filterTypedDigits(pattern, source, start, end, dest, dstart, dend);
        }
    }

    public EditTextInputFilter(String str, int index) {
        this.$arity = index;
        pattern = str;
    }
}
