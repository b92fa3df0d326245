/*
 * Key source of the behaviour module's string decoding: the value the call sites' XOR constants
 * are made against (family 0xe8aab6).
 */
package com.tortazo.threatmetrix.rl.crypto;

public final class BhsKeyProviderC {
    private BhsKeyProviderC() {
    }

    public static int nextKeyPart() {
        return 0xe8aab6ca;
    }
}
