/*
 * Fixed copy of a StateHolder's handler and state references. toBuilder returns a fresh holder
 * carrying them, so later updates there never reach this snapshot.
 */
package app.button;

import util.functions.NullaryFunction;

public final class Snapshot {
    public final NullaryFunction handler;
    public final ButtonState state;

    public Snapshot(StateHolder stateHolder) {
        super();
        this.handler = stateHolder.handler;
        this.state = stateHolder.state;
    }

    public final StateHolder toBuilder() {
        StateHolder builder = new StateHolder();
        builder.handler = this.handler;
        builder.state = this.state;
        return builder;
    }
}
