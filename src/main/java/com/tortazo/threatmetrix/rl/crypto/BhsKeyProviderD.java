/*
 * Key source of the behaviour module's string decoding: the value the call sites' XOR constants
 * are made against (family 0x82a673).
 */
package com.tortazo.threatmetrix.rl.crypto;

public final class BhsKeyProviderD {
    private BhsKeyProviderD() {
    }

    public static int nextKeyPart() {
        return 0x82a67324;
    }
}
