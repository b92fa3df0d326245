package com.tortazo.threatmetrix.rl.crypto;

/**
 * Keeps a shared 128-bit xorshift-style generator in two static longs. nextLong moves state1 into
 * state0, builds the new state1 from shifts and xors of both old halves, and returns their sum.
 * nextInt runs ten of those steps once under a lock, checking the volatile flag both before and
 * inside it, so only one thread fills the cached value.
 */
public class XorShift128Random {

    public static int checkValue;

    public static int modulus;

    public static long state0 = 7603587825808181429L;

    public static long state1 = 2767706608122885518L;

    public static Object lock = new Object();

    public static long cachedValue = 2;

    public static volatile boolean isSeeded = false;

    public static int addend = 1;

    public static int checkRemainder;


    static {
        checkValue = 76;
        modulus = 2;
        int value = checkValue;
        if ((addend + value) * value % modulus != checkRemainder) {
            checkValue = computeCheckValue();
            checkRemainder = computeCheckValue();
        }

    }

    public static int computeCheckValue() {
        return 87;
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

    public static long nextLong() {
        int value = checkValue;
        // (v+1)*v is always even, so mod 2 gives 0 and this branch can run only while
        // checkRemainder is nonzero. It rewrites check counters only, never the generator state.
        if ((addend + value) * value % modulus != checkRemainder) {
            checkValue = computeCheckValue();
            checkRemainder = computeCheckValue();
        }
        long s0 = state0;
        long s1 = state1;
        state0 = s1;
        long mixed = s0 ^ (s0 << 23);
        state1 = (mixed >> 18) ^ (mixed ^ s1) ^ (s1 >> 5);
        // The result sums the halves read before the update, so the first call returns the two
        // seeds added together, wrapping on overflow.
        return s1 + s0;
    }

    public XorShift128Random() {
    }
}
