/*
 * BasePendingResult whose F builds the result for a failed Status: type 0 returns the Status
 * itself, and any other type throws UnsupportedOperationException.
 */
package app.api.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class TypedPendingResult extends BasePendingResult {

    public final int type;

    public TypedPendingResult(com.google.android.gms.common.api.GoogleApiClient client, int type) {
        super(client);
        this.type = type;
    }

    @Override
    public final com.google.android.gms.common.api.Result createFailedResult(Status status) {
        switch (type) {
            case 0:
                return status;
            default:
                throw new UnsupportedOperationException("Creating failed results is not supported");
        }
    }
}
