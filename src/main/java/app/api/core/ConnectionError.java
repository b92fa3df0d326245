/*
 * Pairs a ConnectionResult with an int error code, passing the result to
 * LocationMapper.checkNotNull before storing it.
 */
package app.api.core;

import com.google.android.gms.common.ConnectionResult;

import util.LocationMapper;

public final class ConnectionError {
    public final ConnectionResult connectionResult;
    public final int errorCode;

    public ConnectionError(ConnectionResult connectionResult, int errorCode) {
        LocationMapper.checkNotNull(connectionResult);
        this.connectionResult = connectionResult;
        this.errorCode = errorCode;
    }
}
