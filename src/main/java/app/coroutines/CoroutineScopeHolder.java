/*
 * Turns a coroutine context into a closeable scope. The constructor checks the context is non-null
 * once, and getCoroutineContext returns it unchanged. close looks up the context's job element and
 * cancels it.
 */
package app.coroutines;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineScopeHolder implements AutoCloseable, CoroutineScope {
    public final CoroutineContext context;

    public CoroutineScopeHolder(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.context = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public void close() {
        Job.Key key = Job.Key;
        Job job = (Job) this.context.get(key);
        // A context that carries no job has nothing to cancel, so close then does nothing.
        if (job != null) {
            job.cancel(null);
        }
    }
}
