/*
 * What a FormView shows: the form's title (the id its displayed fields are reported under), its
 * fields (TextItem, EmailField, SelectRendering), its colours and sending state, and the host's
 * callbacks: a field value shown (onDisplayedFieldChanged, with the title), a field's focus
 * (onFieldFocusChanged), the values changed (d) and the form sent (onFormCompleted, with the
 * values).
 */
package app.conversation.form;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import util.functions.BinaryFunction;
import util.functions.UnaryFunction;

public final class FormFieldState {
    public final String title;
    public final List fields;
    public final FormState formState;
    public final BinaryFunction onDisplayedFieldChanged;
    public final UnaryFunction onFieldFocusChanged;
    public final UnaryFunction d;
    public final UnaryFunction onFormCompleted;

    public FormFieldState() {
        this("", Collections.emptyList(), new FormState(0, 0, 0, 0, 0, 0, 0, false, false), (field, title) -> Unit.INSTANCE,
                hasFocus -> Unit.INSTANCE, values -> Unit.INSTANCE, values -> Unit.INSTANCE);
    }

    public FormFieldState(String title, List fields, FormState formState, BinaryFunction onDisplayedFieldChanged, UnaryFunction onFieldFocusChanged,
            UnaryFunction onFormChanged, UnaryFunction onFormCompleted) {
        this.title = title;
        this.fields = fields;
        this.formState = formState;
        this.onDisplayedFieldChanged = onDisplayedFieldChanged;
        this.onFieldFocusChanged = onFieldFocusChanged;
        this.d = onFormChanged;
        this.onFormCompleted = onFormCompleted;
    }
}
