/*
 * When garbage collection finalizes this object, it passes the wrapped result's K to
 * BasePendingResult.L and then runs the superclass finalizer.
 */
package app.api.core;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ResultFinalizer {
    public final BasePendingResult result;

    public ResultFinalizer(BasePendingResult result) {
        this.result = result;
    }

    @Override
    public final void finalize() throws Throwable {
        BasePendingResult.L(result.K);
        super.finalize();
    }
}
