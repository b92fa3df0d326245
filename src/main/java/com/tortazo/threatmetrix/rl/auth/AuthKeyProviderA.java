/*
 * Key source of the auth module's string decoding: the value the call sites' XOR constants are
 * made against (family 0x1a884c).
 */
package com.tortazo.threatmetrix.rl.auth;

public final class AuthKeyProviderA {
    private AuthKeyProviderA() {
    }

    public static int nextKeyPart() {
        return 0x1a884c96;
    }
}
