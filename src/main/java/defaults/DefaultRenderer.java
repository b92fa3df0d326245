/*
 * The placeholder callbacks of the image viewer and its neighbours, one class for several kinds
 * (2: the image viewer's back action before its screen sets one). Each does nothing.
 */
package defaults;

import kotlin.Unit;

import util.functions.NullaryFunction;

public final class DefaultRenderer implements NullaryFunction {
    public final int kind;

    public DefaultRenderer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
