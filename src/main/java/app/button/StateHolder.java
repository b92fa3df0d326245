/*
 * Mutable holder for a button's state and a handler, starting from defaults. update replaces the
 * state with whatever the given function returns for the current one, and Snapshot copies both
 * fields out.
 */
package app.button;

import util.functions.NullaryFunction;

import util.functions.UnaryFunction;

import zendesk.messaging.android.internal.conversationscreen.q0_2;

public final class StateHolder {
    public NullaryFunction handler;
    public ButtonState state;

    public StateHolder() {
        super();
        this.handler = new q0_2(13);
        // The default has no text, is not loading, has no colors and is clickable.
        this.state = new ButtonState("", false, null, null, null, true);
    }

    public final void update(UnaryFunction unaryFunction) {
        this.state = (ButtonState) unaryFunction.invoke(this.state);
    }

    /** The form's name for update: the state becomes what the function makes of it. */
    public final void withState(UnaryFunction unaryFunction) {
        update(unaryFunction);
    }
}
