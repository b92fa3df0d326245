/*
 * Routes Android editor-action callbacks from one listener class to three owners, chosen by the
 * kind fixed at construction. Kind 0 goes to BaseEditText's handler and kind 1 to
 * CardDataStackView's. Any other value treats the target as a FormView.
 */
package com.valrenix.payments.features.base.ui.views;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valrenix.payments.features.payment.ui.views.CardDataStackView;

import zendesk.ui.android.conversation.form.FormView;

public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    public final int listenerKind;
    public final View target;

    /**
     * The view must match the type its kind expects. If it does not, the cast in onEditorAction
     * throws ClassCastException when the first action arrives, not here.
     */
    public EditorActionDispatcher(View view, int listenerKind) {
        this.listenerKind = listenerKind;
        target = view;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        switch (listenerKind) {
            case 0:
                return BaseEditText.handleEditorAction((BaseEditText) target, view, actionId, keyEvent);
            case 1:
                return CardDataStackView.handleEditorAction((CardDataStackView) target, view, actionId, keyEvent);
            default:
                FormView formView = (FormView) target;
                // Action id 4 is IME_ACTION_SEND: the event is consumed after performClick on
                // formView.d. Other ids return false, so default handling goes on.
                if (actionId == 4) {
                    formView.d.performClick();
                    return true;
                }
                int ignored = FormView.C;
                return false;
        }
    }
}
