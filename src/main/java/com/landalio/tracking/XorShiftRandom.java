package com.landalio.tracking;

public class XorShiftRandom {
    public static long s0;
    public static long s1;
    public static Object lock = new Object();

    public static volatile boolean seeded = false;

    public static int state = 61;

    public static long lastOutput = 2;

    public static int fallbackState;

    public static int increment = 1;

    public static int moduloBase = 2;

    public static long nextLong() {
        final long x = s0;
        final long y = s1;
        final long result = x + y;
        final long mixed = y ^ x;
        s0 = rotateLeft(x, 55) ^ mixed ^ mixed << 14;
        s1 = rotateLeft(mixed, 36);
        if ((increment + state) * state % twoValue() != 0) {
            state = 36;
            increment = 79;
        }
        return result;
    }

    public static int nextInt() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    for (long i = 0; i < 10; i++) {
                        lastOutput = nextLong();
                    }
                    seeded = true;
                }
            }
        }
        return (int)lastOutput;
    }

    public static long rotateLeft(long l, int shift) {
        return (l << shift) | (l >> (64 - shift));
    }

    static  {
        int current = state;
        if ((increment + current) * current % moduloBase != fallbackState) {
            state = 54;
            fallbackState = ninetyNineValue();
        }
        s0 = 3714784723727433519L;
        s1 = -9145465468919681510L;
    }

    public static int twoValue() {
        return 2;
    }

    public static int ninetyNineValue() {
        return 99;
    }

}
