/*
 * Runs a RemoteCall against the session's client, handing it the task completer. Remote failures
 * become status 19 and then an ApiException from the supplied ExceptionFactory. Runtime errors
 * fail the task as they are, and a DeadObjectException is rethrown unchecked to run's caller.
 * onResultAvailable keeps the completer in the tracker's taskCompletions until a
 * TaskCompletionRemover drops it. Feature requirements come straight from the RemoteCall.
 */
package app.api.core;

import android.os.DeadObjectException;
import android.os.RemoteException;

import calls.RemoteCall;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class ServiceApiCall extends ApiCallBase {

    public final com.google.android.gms.tasks.i_2 completer;
    public final RemoteCall request;
    public final ExceptionFactory exceptionFactory;

    public ServiceApiCall(
            int apiType,
            RemoteCall request,
            com.google.android.gms.tasks.i_2 completer,
            ExceptionFactory exceptionFactory)
    {
        super(apiType);
        this.completer = completer;
        this.request = request;
        this.exceptionFactory = exceptionFactory;
        // Only api type 2 is checked; for example, apiType 2 with the flag set throws here, while
        // apiType 0 with the flag set is accepted.
        if (apiType == 2 && request.autoResolveMissingFeatures) {
            throw new IllegalArgumentException(
                    "Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void onFailure(Status status) {
        ApiException exception = exceptionFactory.createException(status);
        completer.c(exception);
    }

    @Override
    public final void onException(RuntimeException exception) {
        completer.c(exception);
    }

    @Override
    public final void run(ApiSession session) {
        try {
            com.google.android.gms.tasks.i_2 completer = this.completer;
            try {
                // execute declares no checked exceptions, yet remote calls may throw them
                if (false) {
                    throw (DeadObjectException) null;
                }
                request.execute(session.client, completer);
            } catch (DeadObjectException savedException) {
                // Rethrown before the RemoteException handler can see it, so it never becomes a
                // failed task; the outer catch then rethrows it unchecked.
                throw savedException;
            } catch (RemoteException exception) {
                onFailure(ApiCall.toStatus(exception));
            } catch (RuntimeException exception) {
                completer.c(exception);
            }
        } catch (Throwable undeclared) {
            // Passes DeadObjectException on without declaring it
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void onResultAvailable(RegistrationTracker tracker, boolean unused) {
        ((Map) tracker.taskCompletions).put(
                completer,
                unused);
        // Attaches a TaskCompletionRemover to completer.a, and its callback removes the entry just
        // stored.
        completer.a.j(new TaskCompletionRemover(
                tracker, completer));
    }

    @Override
    public final boolean autoResolveMissingFeatures(ApiSession session) {
        return request.autoResolveMissingFeatures;
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiSession session) {
        return (Feature[]) request.features;
    }

    /**
     * Casting to the inferred T lets a checked Throwable leave run without a throws clause; the
     * return type only allows callers to write throw sneakyThrow(...), since this method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
