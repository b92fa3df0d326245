/*
 * Base for ApiCalls whose outcome goes to a task completer. Subclasses implement doExecute, and
 * run turns its failures into task errors. A failed Status becomes an ApiException, while a
 * RuntimeException is passed on as it is.
 */
package app.api.core;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public abstract class TaskApiCall extends ApiCallBase {

    public final com.google.android.gms.tasks.i_2 completer;

    public TaskApiCall(int apiType, com.google.android.gms.tasks.i_2 completer) {
        super(apiType);
        this.completer = completer;
    }

    @Override
    public final void onFailure(Status status) {
        ApiException exception = new ApiException(status);
        completer.c(exception);
    }

    @Override
    public final void onException(RuntimeException exception) {
        completer.c(exception);
    }

    @Override
    public final void run(ApiSession session) throws DeadObjectException {
        try {
            // doExecute declares no checked exceptions, yet remote calls may throw them
            if (false) {
                throw (DeadObjectException) null;
            }
            doExecute(session);
        } catch (DeadObjectException savedException) {
            // A dead remote object fails the task with status code 19 and is then rethrown to
            // run's caller.
            onFailure(ApiCall.toStatus(savedException));
            throw savedException;
        } catch (RemoteException savedException) {
            // Other RemoteExceptions are only reported to the task and are not rethrown.
            onFailure(ApiCall.toStatus(savedException));
        } catch (RuntimeException exception) {
            // Runtime errors from doExecute fail the task directly, without ApiException wrapping.
            completer.c(exception);
        }
    }

    public abstract void doExecute(ApiSession client);
}
