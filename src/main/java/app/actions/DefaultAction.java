/*
 * Default no-argument handler a form field starts with (FormStateHolder passes kind 1 for
 * onCheckMarkPressed): it does nothing until the screen sets its own.
 */
package app.actions;

import kotlin.Unit;

import util.functions.NullaryFunction;

public final class DefaultAction implements NullaryFunction {
    public final int kind;

    public DefaultAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
