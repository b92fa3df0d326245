/*
 * Result callback that removes one pending result from its tracker's pendingResults map when a
 * Status arrives. PendingResultApiCall attaches it right after adding that entry.
 */
package app.api.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import methods.ApiMethod;

import java.util.Map;

public final class HolderRemovalCallback implements com.google.android.gms.common.api.l_2 {

    public final RegistrationTracker holder;
    public final BasePendingResult result;

    public HolderRemovalCallback(RegistrationTracker holder, ApiMethod result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void a(Status status) {
        ((Map) holder.pendingResults).remove(result);
    }
}
