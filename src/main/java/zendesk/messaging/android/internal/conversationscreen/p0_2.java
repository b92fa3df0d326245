/*
 * The screens' one-argument placeholder callbacks, one class for several kinds: what a rendering
 * builder holds for an action until its screen sets one (conversations list cell 26 and link 27).
 * Each does nothing.
 */
package zendesk.messaging.android.internal.conversationscreen;

import kotlin.Unit;

import util.functions.UnaryFunction;

public final class p0_2 implements UnaryFunction {
    public final int kind;

    public p0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        return Unit.INSTANCE;
    }
}
