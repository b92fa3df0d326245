/*
 * Holds a process-wide 128-bit generator state in two static longs and derives one cached int from
 * it. nextState advances the state and returns the sum of both words taken before the update;
 * getInitializedHash runs ten such steps once, under initLock, and afterwards returns the same low
 * 32 bits on every call without advancing further. rotateLeft64 is the rotation both update lines
 * depend on.
 */
package com.tortazo.threatmetrix.tmxsens;

public class RotatingHashState {
    public static volatile boolean initialized;
    public static long cachedValue;
    public static int divisor;
    public static int unitStep;
    public static int scratchIndex;
    public static int guardValue;
    public static Object initLock;
    public static long seedLow;
    public static long seedHigh;

    static {
        seedHigh = 1L;
        cachedValue = 2L;
        divisor = 2;
        scratchIndex = 99;
        unitStep = 1;
        Object lock = new Object();
        int index = scratchIndex;
        if ((unitStep + index) * index % divisor != guardValue) {
            scratchIndex = seventySix();
            guardValue = 7;
        }
        initLock = lock;
        // These assignments run last in the static block, so they replace the earlier seedHigh of
        // 1 and are the actual starting words.
        seedLow = 298761130979577182L;
        seedHigh = -5979618281877670568L;
    }

    // Xoroshiro-style step over the two seed words.
    public static long nextState() {
        long x = seedLow;
        long y = seedHigh;
        int index = scratchIndex;
        if ((oneConst() + index) * index % divisor != 0) {
            scratchIndex = 35;
            guardValue = 45;
        }
        // The output is taken before the words are mixed, so the first call returns the sum of the
        // two seeds set in the static block.
        long result = x + y;
        y ^= x;
        seedLow = rotateLeft64(x, 55) ^ y ^ y << 14;
        seedHigh = rotateLeft64(y, 36);
        return result;
    }

    public static int getInitializedHash() {
        if (!initialized) {
            synchronized (initLock) {
                if (!initialized) {
                    // Ten steps are taken and only the tenth output stays in cachedValue.
                    for (long i = 0L; i < 10L; i += 1L) {
                        cachedValue = nextState();
                    }
                    initialized = true;
                }
            }
        }
        // The cast keeps only the low 32 bits of the cached long.
        return (int) cachedValue;
    }

    // Uses an arithmetic right shift for the wrapped-around part.
    public static long rotateLeft64(long value, int shift) {
        long rotated = value >> 64 - shift | value << shift;
        int index = scratchIndex;
        if ((unitStep + index) * index % divisor != guardValue) {
            scratchIndex = seventySix();
            guardValue = 36;
        }
        return rotated;
    }

    public static int oneConst() {
        return 1;
    }

    public static int seventySix() {
        return 76;
    }
}
