/*
 * Shared Runnable whose run does nothing, for places that require a Runnable but need no action.
 */
package app.api.core;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable instance = new NoOpRunnable();

    @Override
    public final void run() {}
}
