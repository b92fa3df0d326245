/*
 * A form field's focus callback, one class for several kinds (the field kinds 6 text, 7 email,
 * 8 select, and the cells' 4 and 9): each hands the field's new focus on to the callback it wraps.
 */
package coroutines.internal;

import util.functions.UnaryFunction;

public final class FieldFocusHandler implements UnaryFunction {
    public final int kind;
    public final UnaryFunction callback;

    public FieldFocusHandler(int kind, UnaryFunction callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object hasFocus) {
        return callback.invoke(hasFocus);
    }
}
