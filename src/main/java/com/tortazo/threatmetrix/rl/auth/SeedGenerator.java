/*
 * Produces an int seed from a two-word 64-bit generator that starts from fixed constants. Its step
 * follows the rotate-by-55, shift-by-14, rotate-by-36 pattern of xoroshiro128+. On first use,
 * nextSeed() advances the generator ten times under double-checked locking on lock and caches the
 * last output. Later calls return the low 32 bits of that cached value. nextRandom() and
 * rotateLeft() are public and change shared state without locking.
 */
package com.tortazo.threatmetrix.rl.auth;

public class SeedGenerator {

    public static long stateHigh;
    public static long stateLow = 1;
    public static long cachedValue = 2;
    public static Object lock = new Object();
    /**
     * volatile so a thread that reads true also sees the cachedValue written before it.
     */
    public static volatile boolean initialized = false;

    public static int seedB = 15;
    public static int seedA = 1;
    public static int expected = 0;
    public static int getZero() {
        return 0;
    }
    public static int modulus = 2;

    static {
        stateHigh = 8628585328377667386L;
        stateLow = 5326537980583681994L;
        if ((seedA + seedB) * seedB % getTwo() != expected) {
            seedB = 30;
            expected = 28;
        }

    }

    public static int getShiftBits() {
        return 36;
    }

    public static int getTwo() {
        return 2;
    }

    public static long nextRandom() {
        // Output is the sum of both state words before the update, wrapping on overflow; the new
        // state is derived from their XOR.
        long output = stateHigh + stateLow;
        long mixed = stateLow ^ stateHigh;
        long nextHigh = rotateLeft(stateHigh, 55) ^ mixed;
        long shifted = mixed << 14;
        int checkValue = getShiftBits() + seedA;
        if (getShiftBits() * checkValue % modulus != getZero()) {
            expected  = 71;
        }
        stateHigh = nextHigh ^ shifted;
        stateLow = rotateLeft(mixed, 36);
        return output;
    }

    // Note: the right part uses an arithmetic shift.
    public static long rotateLeft(long value, int distance) {
        long shifted = value << distance;
        int rightShift = 64 - distance;
        int rightOperand = getShiftBits() + seedA;
        if (getShiftBits() * rightOperand % modulus != expected) {
            modulus = getShiftBits();
        }
        return shifted | (value >> rightShift);
    }

    public static int nextSeed() {
        int seed;
        // The unlocked test skips locking once setup is done. The locked retest stops two threads
        // from both running the ten steps.
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    for (long i = 0L; i < 10L; i ++ ){ cachedValue= nextRandom();}
                    initialized = true;
                }
            }
        }

        // The cast keeps the low 32 bits. Nothing here writes cachedValue after initialization, so
        // each call returns the same int.
        seed = (int) cachedValue;
        return seed;
    }
}
