/*
 * Builds the form's button from the form's current FormState, with the behaviour chosen by action.
 * Actions 0 and 2 turn a button Snapshot into a builder, install a state mapper (this class with
 * action 1 or 3) and rebuild the Snapshot; action 2 also sets an onClick handler. Actions 1 and 3
 * map a ButtonState to a copy with the next-button or send-button label and the form's pending
 * flag.
 */
package app.conversation.form;

import app.button.ButtonState;
import app.button.Snapshot;
import app.button.StateHolder;
import app.checks.Intrinsics;

import util.functions.UnaryFunction;

import zendesk.conversationkit.android.internal.q2_2;
import zendesk.ui.android.conversation.form.FormView;

public final class FormButtonAction implements UnaryFunction {
    public final int action;
    public final FormView formView;

    public FormButtonAction(FormView formView, int action) {
        this.action = action;
        this.formView = formView;
    }

    @Override // util.functions.UnaryFunction
    public final Object invoke(Object obj) {
        FormView formView = this.formView;
        // Any action other than 0, 1 or 2 takes the default branch, which builds the send button.
        switch (this.action) {
            case 0:
                Snapshot formButtonRendering = (Snapshot) obj;
                int i = FormView.C;
                Intrinsics.checkParameterNotNull(formButtonRendering, "formButtonRendering");
                StateHolder builder = formButtonRendering.toBuilder();
                // The mapper keeps a reference to formView and reads formView.c when it runs, not
                // when it is installed.
                builder.withState(new FormButtonAction(formView, 1));
                return new Snapshot(builder);
            case 1:
                ButtonState state = (ButtonState) obj;
                int i2 = FormView.C;
                Intrinsics.checkParameterNotNull(state, "state");
                FormState formState = formView.c.formState;
                boolean z = formState.pending;
                String string = formView.getResources().getString(com.cubostecnologia.zigcliente.R.string.zuia_form_next_button);
                Intrinsics.checkValueNotNull(string, "getString(...)");
                // onActionColor fills two colour slots and colorAccent fills the first; pending
                // comes from the same FormState.
                int i3 = formView.c.formState.onActionColor;
                return ButtonState.copy$default(state, string, z, Integer.valueOf(formState.colorAccent), Integer.valueOf(i3), Integer.valueOf(i3), false, 32);
            case 2:
                Snapshot formButtonRendering2 = (Snapshot) obj;
                int i4 = FormView.C;
                Intrinsics.checkParameterNotNull(formButtonRendering2, "formButtonRendering");
                StateHolder builder2 = formButtonRendering2.toBuilder();
                // The click handler is set on the builder before the state mapper, and both go
                // into the new Snapshot.
                builder2.handler = new q2_2(formView, 28);
                builder2.withState(new FormButtonAction(formView, 3));
                return new Snapshot(builder2);
            default:
                ButtonState state2 = (ButtonState) obj;
                int i5 = FormView.C;
                Intrinsics.checkParameterNotNull(state2, "state");
                boolean z2 = formView.c.formState.pending;
                String string2 = formView.getResources().getString(com.cubostecnologia.zigcliente.R.string.zuia_form_send_button);
                Intrinsics.checkValueNotNull(string2, "getString(...)");
                // This variant passes null for all three colours, unlike the next-button variant
                // above.
                return ButtonState.copy$default(state2, string2, z2, null, null, null, false, 60);
        }
    }
}
