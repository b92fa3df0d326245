/* What the auth module gives a profiling run once started: its device credential authenticator. */
package com.tortazo.threatmetrix.rl.auth;

public final class AuthResultHolder {
    public Object getResult() {
        return DeviceCredentialAuth.class;
    }
}
