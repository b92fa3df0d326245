/*
 * Lets ServiceApiCall choose the exception type: its onFailure passes the failed Status here and
 * fails the task with the returned exception.
 */
package app.api.core;

import annotations.ApiInterface;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Creates the ApiException reported for a failed Status.
 */
@ApiInterface
public interface ExceptionFactory {

    ApiException createException(Status status);
}
