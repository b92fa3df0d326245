/*
 * The auth module's native hashing, which lives in the module's JNI library. That library is not
 * shipped with the app, so the provider is unavailable: digests fall back to Java's
 * MessageDigest, and computeValue passes the hash on as an unsigned value for the flag bits.
 */
package com.tortazo.threatmetrix.rl.auth;

public final class NativeHashProvider {
    private static final NativeHashProvider INSTANCE = new NativeHashProvider();

    private NativeHashProvider() {
    }

    public static NativeHashProvider getInstance() {
        return INSTANCE;
    }

    public boolean isAvailable() {
        return false;
    }

    public String hashHex(byte[] bytes) {
        throw new UnsupportedOperationException("the native library is not loaded");
    }

    public long computeValue(int baseHash) {
        return baseHash & 0xFFFFFFFFL;
    }
}
