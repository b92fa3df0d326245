/*
 * Taps of the messaging screens gathered in one class, the kind choosing the body: 26 a carousel
 * button (its action goes to its click listener), 28 a form's send button (a form whose fields are
 * valid hands their values to onFormCompleted), 29 a choice field's check mark (runs its focus step).
 */
package zendesk.conversationkit.android.internal;

import java.util.ArrayList;

import kotlin.Unit;

import util.functions.NullaryFunction;

import zendesk.ui.android.conversation.form.FormView;

public final class q2_2 implements NullaryFunction {
    public final Object receiver;
    public final int kind;

    public q2_2(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 26:
                return ((zk.i_2) receiver).c.invoke(receiver);
            case 28:
                FormView form = (FormView) receiver;
                if (form.c()) {
                    form.c.onFormCompleted.invoke(new ArrayList(form.s));
                }
                return Unit.INSTANCE;
            default:
                return ((NullaryFunction) receiver).invoke();
        }
    }
}
