/*
 * Bridges a sign-in client to ConnectionCallbacks. a passes this object to client.signIn, and i
 * and j forward a suspension cause and a failed ConnectionResult to callbacks. onSignInComplete
 * posts the zak result to the handler instead of handling it on the calling thread. Scopes come
 * from the ClientSettings and the options are always the shared defaults. The constructor leaves
 * callbacks and client unset, so both must be assigned before a, i or j run, or those calls throw
 * NullPointerException.
 */
package app.api.core;

import android.content.Context;
import android.os.Handler;

import callbacks.SignInCallbacks;

import client.ClientSettings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.signin.internal.zak;

import config.SignInOptions;

import handlers.LooperHandler;

import signin.SignInClient;
import signin.SignInDefaults;

import java.util.Set;

public final class SignInClientImpl extends SignInCallbacks implements com.google.android.gms.common.api.h_2,
        com.google.android.gms.common.api.i_2 {
    public static final SignInOptions defaultSignInOptions = SignInDefaults.OPTIONS;

    public final Context context;
    public final Handler handler;
    public final SignInOptions signInOptions;
    public final ClientSettings settings;
    public final Set scopes;
    public ConnectionCallbacks callbacks;

    public SignInClient client;

    public SignInClientImpl(final Context context, final LooperHandler handler, ClientSettings settings) {
        super();
        this.context = context;
        this.handler = handler;
        this.settings = settings;
        scopes = settings.scopes;
        signInOptions = defaultSignInOptions;
    }

    @Override
    public final void a() {
        client.signIn(this);
    }

    @Override
    public final void i(int cause) {
        callbacks.onConnectionSuspended(cause);
    }

    @Override
    public final void j(ConnectionResult result) {
        callbacks.onConnectionFailed(result);
    }

    @Override
    public final void onSignInComplete(zak connectOnSignInComplete) {
        // Builds the runnable from this object and the result, so the work runs later on the
        // handler's looper.
        android.support.v4.media.i_2 runnable = new android.support.v4.media.i_2(15, this, connectOnSignInComplete);
        handler.post(runnable);
    }
}
