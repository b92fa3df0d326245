/*
 * Callback that applies a change at one fixed index of a FormView, with mode choosing the action:
 * 0 stores the value in formView.s and passes the whole list to formView.c.d, 1 looks up the field
 * view at the index in formView.t and hands it to FormView.d, and any other mode only stores the
 * value.
 */
package app.conversation.form;

import java.util.List;

import kotlin.Unit;
import util.functions.UnaryFunction;
import kotlin.jvm.internal.Intrinsics;
import zendesk.ui.android.conversation.form.FieldView;
import zendesk.ui.android.conversation.form.FormView;

public final class FormStateUpdater implements UnaryFunction {

    public final int mode;
    public final FormView formView;
    public final int index;

    public FormStateUpdater(FormView formView, int index, int mode) {
        this.mode = mode;
        this.formView = formView;
        this.index = index;
    }
    @Override
    public final Object invoke(Object obj) {
        int index;
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        index = this.index;
        FormView formView = this.formView;
        switch (mode) {
            case 0:
                // List.set needs index inside formView.s, otherwise it throws
                // IndexOutOfBoundsException.
                formView.s.set(index, obj);
                formView.c.d.invoke(formView.s);
                return unit;
            case 1:
                List list = (List) obj;
                int num = FormView.C;
                Intrinsics.checkNotNullParameter(list, "it");
                // The list argument is only null-checked and only the index is used; nothing is
                // called when P0 gives null.
                Object fieldView = kotlin.collections.s_2.P0(index, formView.t);
                if (fieldView != null) {
                    FormView.d((FieldView) fieldView);
                }
                return unit;
            default:
                formView.s.set(index, obj);
                return unit;
        }
    }
}
