/*
 * Pushes each edit of a form input into the field model: it copies the field with the new text,
 * hands the copy and its state to the FieldView, then reports the text and the state to the
 * field's callbacks. The kind decides whether fieldState is cast to TextItem or EmailField, so it
 * must really be that class or the cast fails.
 */
package app.conversation.form;

import android.text.Editable;
import android.text.TextWatcher;

import zendesk.ui.android.conversation.form.FieldView;

public final class FieldTextWatcher implements TextWatcher {
    /** 0 when the field is a {@link TextItem}, otherwise an {@link EmailField}. */
    public final int kind;
    public final FormFieldItem fieldState;
    public final FieldView fieldView;

    public FieldTextWatcher(FormFieldItem fieldState, FieldView fieldView, int kind) {
        this.kind = kind;
        this.fieldState = fieldState;
        this.fieldView = fieldView;
    }

    @Override
    public final void afterTextChanged(Editable editText) {
        switch (this.kind) {
            case 0: {
                TextItem textField = (TextItem) this.fieldState;
                textField = TextItem.copy(textField,
                        TextState.copy(textField.state, String.valueOf(editText), 0, 0, null, null, 0, 0, 0, 0, 510),
                        null, null, 0, 62);
                this.fieldView.s = textField;
                TextState state = textField.state;
                this.fieldView.h(state, true);
                TextItem textField1 = (TextItem) this.fieldState;
                String str = state.text;
                // A null text is reported as an empty string, so onTextChanged never receives
                // null.
                if (str == null) str = "";
                textField1.onTextChanged.invoke(str);
                textField1.onStateChanged.invoke(state);
                return;
            }
            default: {
                EmailField emailField = (EmailField) this.fieldState;
                // Flags 62 (binary 111110) make EmailField.copy keep every callback, normalize and
                // inputType of the original and take only the state argument, here a fresh
                // EmailState holding the typed text; that is why null callbacks can be passed.
                emailField = EmailField.copy(emailField,
                        EmailState.copy(emailField.state,
                                String.valueOf(editText), null, null, 0, 0, 0, 0, 126
                        ),
                        null, null, 62
                );
                this.fieldView.s = emailField;
                EmailState state = emailField.state;
                this.fieldView.h(state, true);
                // Callbacks come from the constructor's field, which the copy kept unchanged.
                EmailField emailField1 = (EmailField) this.fieldState;
                String str = state.email;
                if (str == null) str = "";
                emailField1.onEmailChanged.invoke(str);
                emailField1.onStateChanged.invoke(state);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
