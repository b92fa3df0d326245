/*
 * The screens' placeholder callbacks, one class for several kinds: what a rendering builder holds
 * for an action until its screen sets one (message log 4 and 5, load more 12, button 13,
 * connection banner retry 16, conversation extension 24 to 29). Each does nothing.
 */
package zendesk.messaging.android.internal.conversationscreen;

import kotlin.Unit;

import util.functions.NullaryFunction;

public final class q0_2 implements NullaryFunction {
    public final int kind;

    public q0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
