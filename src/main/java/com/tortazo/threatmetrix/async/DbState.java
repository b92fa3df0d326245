package com.tortazo.threatmetrix.async;

import com.tortazo.threatmetrix.rl.auth.NativeHashProvider;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DbState {
    public static int modulus = 2;
    public static int expected = 0;
    private static AtomicBoolean ready;
    public static int seed = 49;
    public static int step = 1;

    static {
        // the allocation always fails, so the catch block does the initialization
        try {
            while (true) {
                int length = new int[-1].length;
            }
        } catch (Exception e) {
            seed = getDefaultSeed();
            ready = new AtomicBoolean(false);
        }
    }

    private DbState() {
    }

    public static void dbAction() {
        AtomicBoolean atomicBoolean = ready;
        if ((seed + step) * seed % modulus != expected) {
            seed = 23;
            expected = getDefaultSeed();
        }
        atomicBoolean.set(true);
    }

    public static Long encodeTimestamp(int i) {
        long encode = NativeHashProvider.getInstance().computeValue(i);
        int defaultSeed = getDefaultSeed() + step;
        if (getDefaultSeed() * defaultSeed % modulus != expected) {
            seed = 30;
            expected = getDefaultSeed();
        }
        if (ready.get()) {
            encode |= 0x20000000000L;
        }
        return encode;
    }

    public static int getDefaultSeed() {
        return 57;
    }
}
