/*
 * Executor that posts every runnable to a Handler. Mode 0 uses a given LooperHandler, and mode 1
 * creates one on the given Looper. Both modes post the same way, so execute returns at once and
 * the runnable runs later on that handler's looper thread.
 */
package app.api.core;

import android.os.Handler;
import android.os.Looper;

import handlers.LooperHandler;

import java.util.concurrent.Executor;

/**
 * An Executor that enqueues requests on a Handler.
 */
public final class HandlerExecutor implements Executor {

    public final int mode;
    public final Handler handler;

    public HandlerExecutor(LooperHandler handler) {
        mode = 0;
        this.handler = handler;
    }

    public HandlerExecutor(Looper looper) {
        mode = 1;
        handler = new LooperHandler(looper, 2);
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                handler.post(runnable);
                break;
            default:
                handler.post(runnable);
        }
    }
}
