/*
 * Base of calls run against an ApiSession. run does the work, and failures reach onFailure as a
 * Status or onException as a RuntimeException. onResultAvailable lets a call record itself in a
 * RegistrationTracker.
 */
package app.api.core;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCall {

    public final int apiType;

    public ApiCall(int apiType) {
        this.apiType = apiType;
    }

    public abstract void onResultAvailable(RegistrationTracker registrationTracker, boolean unused);

    public abstract void onFailure(Status status);

    public abstract void onException(RuntimeException exception);

    public abstract void run(ApiSession session) throws DeadObjectException;

    public static Status toStatus(RemoteException exception) {
        // For example, a TransactionTooLargeException with message "x" gives status 19 with
        // message "TransactionTooLargeException: x".
        String message = exception.getClass().getSimpleName() + ": " + exception.getLocalizedMessage();
        return new Status(19, message, null, null);
    }
}
