/*
 * Receives connection outcomes: a failure result, an account handle with its applicable scopes, or
 * a suspension with an int cause.
 */
package app.api.core;

import com.google.android.gms.common.internal.IAccountAccessor;

import com.google.android.gms.common.ConnectionResult;

import support.CallbackContract;

import java.util.Set;

@CallbackContract
public interface ConnectionCallbacks {

    void onConnectionFailed(ConnectionResult result);

    void onPermissionsResolved(IAccountAccessor account, Set applicableScopes);

    void onConnectionSuspended(int cause);
}
