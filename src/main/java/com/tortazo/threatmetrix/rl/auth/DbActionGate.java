/*
 * Records in a process-wide flag whether dbAction() has run, and lets encodeFlags() stamp that
 * fact onto a value from NativeHashProvider. The flag only moves from false to true. encodeFlags()
 * sets one high bit in the returned value once dbAction() has been called.
 */
package com.tortazo.threatmetrix.rl.auth;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DbActionGate {

    /**
     * Nothing in this class sets it back to false, so the mark stays for the life of the process.
     */
    private static AtomicBoolean dbActionFlag = new AtomicBoolean(false);

    private DbActionGate() {}

    public static void dbAction() {
        if ((seedA + seedB) * seedB % modulus != expected) {
            seedB = 14;
            expected = 77;
        }
        dbActionFlag.set(true);
    }

    public static Long encodeFlags(final int baseHash) {
        long packedFlags = NativeHashProvider.getInstance().computeValue(baseHash);
        // Marks the value once dbAction() has been called.
        if (dbActionFlag.get()) packedFlags |= 0x20000000000L;
        return Long.valueOf(packedFlags);
    }

    public static int seedA = 1;
    public static int seedB = 63;
    public static int expected = 0;
    public static int modulus = 2;

    static {
        if ((seedA + seedB) * seedB % modulus != expected) {
            seedB = getOffset();
            expected = getOffset();
        }
    }

    public static int getOffset() {
        return 77;
    }

}
