/*
 * Editor-action listener that runs onSubmit when the IME action is 5 and formView.c() returns
 * true.
 */
package app.conversation.form;

import android.view.KeyEvent;
import android.widget.TextView;

import util.functions.NullaryFunction;
import zendesk.ui.android.conversation.form.FormView;

public final class ImeSubmitListener implements TextView.OnEditorActionListener {

    public final FormView formView;
    public final NullaryFunction onSubmit;


    public ImeSubmitListener(FormView formView, FormFieldReset formFieldReset) {
        this.formView = formView;
        this.onSubmit = formFieldReset;
    }
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int num = FormView.C;
        // 5 is the IME "next" action
        if (actionId == 5 && this.formView.c()) {
            this.onSubmit.invoke();
        }
        // Returning false even after onSubmit runs leaves the action unconsumed, so the TextView's
        // default handling still happens.
        return false;
    }
}
