/*
 * Shared name: kotlinx.coroutines.CoroutineDispatcher under a shrunk name: a dispatcher that hands
 * each block on to the library dispatcher it wraps (new z_2(Dispatchers.getIO()), for example).
 */
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public final class z_2 extends CoroutineDispatcher {
    public final CoroutineDispatcher dispatcher;

    public z_2(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}
