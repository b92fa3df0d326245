/*
 * Single-method listener that takes the ConnectionResult of a failed connection.
 */
package app.api.core;

import annotations.ApiInterface;

import com.google.android.gms.common.ConnectionResult;

@ApiInterface
public interface ConnectionFailureListener {

    void onConnectionFailed(ConnectionResult result);

}
