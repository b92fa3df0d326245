/*
 * The conversation screen's placeholder actions, one class for several kinds: a banner's primary
 * (14) and secondary (15) action before the screen sets its own. Each does nothing.
 */
package zendesk.messaging.android.internal.conversationscreen;

import kotlin.Unit;

import util.functions.NullaryFunction;

public final class ConversationScreenActions implements NullaryFunction {
    public final int kind;

    public ConversationScreenActions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
