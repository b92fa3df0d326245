/*
 * Runs an ApiMethod against the session's client and routes every failure back into that method as
 * a Status. A remote error becomes status 8 with the exception message; a DeadObjectException is
 * also rethrown to run's caller, while other RemoteExceptions are not. Runtime errors go through
 * onException, which builds status 10. onResultAvailable records the method in the tracker's
 * pendingResults and attaches a HolderRemovalCallback whose callback removes that entry again.
 */
package app.api.core;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import methods.ApiMethod;

import java.util.Map;

import strings.StringBuilderFactory;

public final class PendingResultApiCall extends ApiCall {

    public final ApiMethod pendingResult;

    public PendingResultApiCall(int apiType, ApiMethod pendingResult) {
        super(apiType);
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onFailure(Status status) {
        // An IllegalStateException from reportFailure is logged and does not propagate out of this
        // call.
        try {
            pendingResult.reportFailure(status);
        } catch (IllegalStateException exception) {
            Log.w("ApiCallRunner", "Exception reporting failure", exception);
        }
    }

    @Override
    public final void onException(RuntimeException exception) {
        // For example, an IllegalArgumentException with message "bad" gives status 10 with message
        // "IllegalArgumentException: bad".
        Status status = new Status(
                10,
                StringBuilderFactory.concat(exception.getClass().getSimpleName(), ": ", exception.getLocalizedMessage()),
                null,
                null);
        try {
            pendingResult.reportFailure(status);
        } catch (IllegalStateException exception2) {
            Log.w("ApiCallRunner", "Exception reporting failure", exception2);
        }
    }

    @Override
    public final void run(ApiSession session) throws DeadObjectException {
        try {
            try {
                pendingResult.execute(session.client);
            } catch (DeadObjectException exception) {
                pendingResult.reportFailure(new Status(8, exception.getLocalizedMessage(), null, null));
                throw exception;
            } catch (RemoteException exception) {
                pendingResult.reportFailure(new Status(8, exception.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException exception) {
            // Also reached when reportFailure in the handlers above throws a runtime error;
            // onException then reports once more and logs an IllegalStateException instead of
            // throwing it.
            onException(exception);
        }
    }

    @Override
    public final void onResultAvailable(RegistrationTracker tracker, boolean unused) {
        ((Map) tracker.pendingResults).put(pendingResult, unused);
        // The boolean argument is stored as the map value, and the callback later removes the
        // entry keyed by this method.
        pendingResult.E(new HolderRemovalCallback(tracker, pendingResult));
    }
}
