/*
 * Key source of the behaviour tracker's string decoding: the value the call sites' XOR constants
 * are made against (family 0xd43d06).
 */
package com.landalio.tracking;

public final class KeyProviderA {
    private KeyProviderA() {
    }

    public static int nextKey() {
        return 0xd43d06ca;
    }
}
