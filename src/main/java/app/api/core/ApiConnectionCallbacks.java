/*
 * Sub-interface of h_2 that adds no methods of its own.
 */
package app.api.core;

public interface ApiConnectionCallbacks extends com.google.android.gms.common.api.internal.ConnectionCallbacks {}
