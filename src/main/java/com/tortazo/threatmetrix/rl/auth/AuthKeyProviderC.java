/*
 * Key source of the auth module's string decoding: the value the call sites' XOR constants are
 * made against (family 0x336259).
 */
package com.tortazo.threatmetrix.rl.auth;

public final class AuthKeyProviderC {
    private AuthKeyProviderC() {
    }

    public static int nextKeyPart() {
        return 0x336259f0;
    }
}
