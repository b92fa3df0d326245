/*
 * Runs one focus step on a FormView. When focus is true it first clears focus on the field view at
 * fieldIndex. In every case it then calls formView.a with position and inputType, and passes the
 * field view at position, if there is one, to FormView.d.
 */
package app.conversation.form;

import android.view.View;

import kotlin.Unit;
import util.functions.NullaryFunction;
import zendesk.ui.android.conversation.form.FieldView;
import zendesk.ui.android.conversation.form.FormView;

public final class FieldFocusAction implements NullaryFunction {

    public final boolean focus;
    public final FormView formView;
    public final int fieldIndex;
    public final int position;
    public final int inputType;

    public FieldFocusAction(boolean focus, FormView formView, int fieldIndex, int position, int inputType) {
        this.focus = focus;
        this.formView = formView;
        this.fieldIndex = fieldIndex;
        this.position = position;
        this.inputType = inputType;
    }
    @Override
    public final Object invoke() {
        boolean focus = this.focus;
        FormView formView = this.formView;
        if (focus) {

            // Clearing runs before the call at position, so the old field gives up focus before
            // the new one is handled; a null lookup skips the clear.
            View childAt = (FieldView) kotlin.collections.s_2.P0(this.fieldIndex, formView.t);
            if (childAt != null) {
                childAt.clearFocus();
            }
        } else {
            int finalPosition = FormView.C;
        }
        formView.getClass();
        int num = FormView.C;
        int position = this.position;

        // When focus is false, the work starts here, with no field view cleared.
        formView.a(position, null, this.inputType);
        Object fieldView = kotlin.collections.s_2.P0(position, formView.t);
        if (fieldView != null) {
            FormView.d((FieldView) fieldView);
        }
        return Unit.INSTANCE;
    }
}
