/*
 * Strong (device credential) authentication: its outcomes, and the callback through which the
 * host app runs the credential screen and answers its activity result code.
 */
package com.tortazo.threatmetrix.rl;

import android.content.Intent;

public final class TMXStrongAuth {
    private TMXStrongAuth() {
    }

    public enum AuthenticationStatus {
        TMX_STRONG_AUTH_OK,
        TMX_STRONG_AUTH_FAILED,
        TMX_STRONG_AUTH_CANCELLED,
        TMX_STRONG_AUTH_NOT_POSSIBLE
    }

    public interface StrongAuthCallback {
        int callIntent(Intent intent);
    }
}
