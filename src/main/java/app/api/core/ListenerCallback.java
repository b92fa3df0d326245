/*
 * Callback passed to ListenerHolder.notifyListener, with one method taking the listener and one
 * taking nothing.
 */
package app.api.core;

import annotations.ApiInterface;

@ApiInterface
public interface ListenerCallback<L> {

    void deliver(Object listener);

    void unavailable();
}
