/*
 * Mutable banner defaults: Connected state, all three colors 0, retry shown, and messages set to a
 * new q0_2(16).
 */
package app.brasara;

import util.functions.NullaryFunction;

import zendesk.messaging.android.internal.conversationscreen.q0_2;

public final class BrasaRaBuilder {
    public NullaryFunction messages = new q0_2(16);

    public BrasaRaState state;

    public boolean showRetry;

    public BrasaRaBuilder() {
        this.state = new BrasaRaState(ConnectedState.instance, 0, 0, 0);
        this.showRetry = true;
    }
}
