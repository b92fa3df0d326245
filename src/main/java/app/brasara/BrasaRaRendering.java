/*
 * Snapshot of a builder's fields, so later builder changes don't reach it, though the state and
 * messages objects are shared by reference, not copied.
 */
package app.brasara;

import util.functions.NullaryFunction;

public final class BrasaRaRendering {
    public final NullaryFunction messages;
    public final BrasaRaState state;
    public final boolean showRetry;

    public BrasaRaRendering(BrasaRaBuilder brasaRaBuilder) {
        this.messages = brasaRaBuilder.messages;
        this.showRetry = brasaRaBuilder.showRetry;
        this.state = brasaRaBuilder.state;
    }
}
