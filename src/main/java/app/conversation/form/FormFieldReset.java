/*
 * Callback that resets one form field. It calls formView.a with fieldIndex, null and newIndex,
 * then passes the FieldView at fieldIndex to FormView.d when P0 finds one.
 */
package app.conversation.form;

import kotlin.Unit;

import util.functions.NullaryFunction;

import zendesk.ui.android.conversation.form.DisplayedField;
import zendesk.ui.android.conversation.form.FieldView;
import zendesk.ui.android.conversation.form.FormView;

public final class FormFieldReset implements NullaryFunction {
    public final DisplayedField field;
    public final int fieldIndex;
    public final FormView formView;
    public final int newIndex;

    public FormFieldReset(FormView formView, int fieldIndex, DisplayedField displayedField, int newIndex) {
        this.formView = formView;
        this.fieldIndex = fieldIndex;
        this.field = displayedField;
        this.newIndex = newIndex;
    }

    @Override // util.functions.NullaryFunction
    public final Object invoke() {
        int i = FormView.C;
        this.formView.getClass();
        int i2 = FormView.C;
        FormView formView = this.formView;
        int i3 = this.fieldIndex;
        formView.a(i3, null, this.newIndex);
        // A null result from P0 skips the call to d.
        FieldView fieldView = (FieldView) kotlin.collections.s_2.P0(i3, formView.t);
        if (fieldView != null) {
            FormView.d(fieldView);
        }
        FormFieldState formFieldState = this.formView.c;
        String title = formFieldState.title;
        // An empty value is reported with the form title only when no DisplayedField was captured
        // at construction.
        if (this.field == null) {
            formFieldState.onDisplayedFieldChanged.invoke(new DisplayedField(this.fieldIndex, ""), title);
        }
        return Unit.INSTANCE;
    }
}
