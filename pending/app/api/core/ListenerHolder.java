/*
 * Keeps a listener, a ListenerKey built from it and a name, and an executor that notifyListener
 * uses to run callbacks. The executor is either a Handler on a given Looper or one the caller
 * supplies. Both fields are volatile, so the nulls written by clear are seen by the executor's
 * thread. notifyListener only queues work and does not wait for it.
 */
package app.api.core;

import android.os.Looper;

import util.LocationMapper;

import java.util.concurrent.Executor;

public final class ListenerHolder {

    public final Executor executor;

    public volatile Object listener;

    public volatile ListenerKey key;

    public ListenerHolder(Looper looper, Object listener, String name) {
        executor = new HandlerExecutor(looper);
        if (listener == null) {
            throw new NullPointerException("Listener must not be null");
        }
        this.listener = listener;
        // Rejects the name only after the listener check, so a null listener fails first.
        LocationMapper.checkNotEmpty(name);
        key = new ListenerKey(listener, name);
    }

    public ListenerHolder(Object listener, String name, Executor executor) {
        if (executor == null) {
            throw new NullPointerException("Executor must not be null");
        }
        this.executor = executor;
        if (listener == null) {
            throw new NullPointerException("Listener must not be null");
        }
        this.listener = listener;
        LocationMapper.checkNotEmpty(name);
        key = new ListenerKey(listener, name);
    }

    public final void clear() {
        // Once the key is null, RegistrationApiCall no longer files a record for this holder.
        listener = null;
        key = null;
    }

    public final void notifyListener(ListenerCallback callback) {
        android.support.v4.media.i_2 runnable = new android.support.v4.media.i_2(this, callback, 14);
        // Returns at once; the runnable built from this holder and the callback runs later on the
        // executor.
        executor.execute(runnable);
    }
}
