/*
 * Turns a coroutine context into a closeable scope. The constructor checks the context is non-null
 * once, and getCoroutineContext returns it unchanged. close looks up the context's job element and
 * cancels it.
 */
package app.coroutines;

import app.runtime.Intrinsics;

import kotlin.coroutines.h_2;

import kotlinx.coroutines.d0;
import kotlinx.coroutines.o1_2;
import kotlinx.coroutines.p1_2;

public final class CoroutineScopeHolder implements AutoCloseable, d0 {
    public final h_2 context;

    public CoroutineScopeHolder(h_2 coroutineContext) {
        Intrinsics.m(coroutineContext, "coroutineContext");
        this.context = coroutineContext;
    }

    @Override
    public h_2 getCoroutineContext() {
        return this.context;
    }

    @Override
    public void close() {
        o1_2 key = o1_2.c;
        p1_2 job = (p1_2) this.context.i(key);
        // A context that carries no job has nothing to cancel, so close then does nothing.
        if (job != null) {
            job.a(null);
        }
    }
}
