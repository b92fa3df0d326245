/*
 * Written once for channel.DropOldestBuffer: a buffer that emits elements into a shared flow
 * (the members it overrides).
 */
package channel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.SharedFlowImpl;

public interface BroadcastBuffer {
    boolean tryEmit(Element element);

    Object emit(Element element, Continuation continuation);

    SharedFlowImpl getFlow();
}
