package com.tortazo.threatmetrix.rl.crypto;

/**
 * Holds one process-wide 128-bit generator in two static longs. nextLong advances the pair with
 * rotate, xor and shift steps and returns the sum of the halves it read first. nextInt runs ten of
 * those steps once under a lock and then returns the low 32 bits of the last result. All state is
 * static, so every caller shares one sequence, and the static block runs init to set the seeds and
 * the lock before any method can run.
 */
public class ShiftMixRandom {

    public static long state0;

    public static long state1;
    public static Object lock;
    public static long cachedValue;
    public static volatile boolean isSeeded;
    public static int checkValue;
    public static int addend;
    public static int modulus;
    public static int checkRemainder;
    private static void init(){
        addend = computeAddend();
        modulus = 2;
        checkValue = computeCheckValue();
        checkRemainder = 0;
        isSeeded = false;
        cachedValue = 2;
        lock = new Object();
        ShiftMixRandom.state0 = -300195784491304372L;
        ShiftMixRandom.state1 = -1891662170049029796L;
    }
    public static int computeCheckValue(){
        return 58;
    }
    public static int computeAddend(){
        return 1;
    }
    static {
        init();
    }

    // Warms the generator up once, then keeps returning the cached value.
    public static int nextInt() {
        if (!isSeeded) {
            synchronized (lock) {
                if (!isSeeded) {
                    for (long j = 0; j < 10; j++) {
                        cachedValue = nextLong();
                    }
                    isSeeded = true;
                }
            }
        }
        return (int) cachedValue;
    }

    public static long rotl(long value, int distance) {
        long shifted = value << distance;
        // Consecutive integers multiply to an even number, so with modulus 2 this test can only
        // differ when checkRemainder is nonzero; it rewrites check counters only, never the
        // shifted value.
        if ((checkValue + addend) * checkValue % modulus != checkRemainder) {
            checkValue = 1;
            checkRemainder = 37;
        }
        return shifted | (value >> (64 - distance));
    }

    public static long nextLong() {
        long s0 = state0;
        long previous0 = s0;
        if ((checkValue + computeAddend()) * checkValue % modulus != 0) {
            checkValue = 79;
            checkRemainder = 47;
        }
        long s1 = state1;
        long mixed = s1 ^ s0;
        // Both new halves come from s0 and mixed = s1 ^ s0. state1 reads only the local mixed, so
        // writing state0 first does not change it.
        state0 = (rotl(s0, 55) ^ mixed) ^ (mixed << 14);
        state1 = rotl(mixed, 36);
        // The output uses the state read before the update, so the first call returns the sum of
        // the two seeds, wrapping on overflow.
        return previous0 + s1;
    }

    public ShiftMixRandom() {
    }
}
