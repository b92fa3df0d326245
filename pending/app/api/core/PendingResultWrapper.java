/*
 * Exposes a BasePendingResult through the PendingResultBase type by delegating. setResultCallback
 * passes the callback to E, and d returns the wrapped result's d for the given time unit.
 */
package app.api.core;

import com.google.android.gms.common.api.internal.BasePendingResult;

import results.PendingResultBase;

import java.util.concurrent.TimeUnit;

public final class PendingResultWrapper extends PendingResultBase {

    public final BasePendingResult pendingResult;

    public PendingResultWrapper(BasePendingResult pendingResult) {
        this.pendingResult = pendingResult;
    }

    public final void setResultCallback(com.google.android.gms.common.api.l_2 callback) {
        pendingResult.E(callback);
    }

    @Override
    public final com.google.android.gms.common.api.n_2 d(TimeUnit timeUnit) {
        return pendingResult.d(timeUnit);
    }
}
