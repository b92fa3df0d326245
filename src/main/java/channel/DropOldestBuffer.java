/*
 * Wraps one SharedFlowImpl as a BroadcastBuffer, and emit, tryEmit and getFlow all delegate to it.
 * The flow keeps no replay, holds 16 items and drops the oldest item when full.
 */
package channel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;

public final class DropOldestBuffer implements BroadcastBuffer
{
    public final SharedFlowImpl buffer;
    
    public DropOldestBuffer() {
        this.buffer = new SharedFlowImpl(0, 16, BufferOverflow.DROP_OLDEST);
    }
    
    @Override
    public final boolean tryEmit(final Element element) {
        return this.buffer.tryEmit(element);
    }
    
    @Override
    public final Object emit(final Element element, final Continuation continuation) {
        final Object emit = this.buffer.emit(element, continuation);
        // Returns the suspension marker unchanged so the caller can resume later. Any other result
        // is turned into Unit.
        if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return emit;
        }
        return Unit.INSTANCE;
    }
    
    @Override
    public final SharedFlowImpl getFlow() {
        return this.buffer;
    }
}
