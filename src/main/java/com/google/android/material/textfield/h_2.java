/*
 * A shrunk lambda group: kind 8 hands each worker of an SdkState to the state's executor.
 */
package com.google.android.material.textfield;

import app.messaging2.SdkState;

public final class h_2 implements Runnable {
    private final Object target;
    private final int kind;

    public h_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 8) {
            throw new UnsupportedOperationException("kind " + kind);
        }
        SdkState state = (SdkState) target;
        for (Object worker : state.items) {
            state.executor.execute((Runnable) worker);
        }
    }
}
