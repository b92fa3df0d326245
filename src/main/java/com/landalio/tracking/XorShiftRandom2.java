/*
 * Keeps two 64-bit state words that nextLong advances with shifts and XORs. On its first call,
 * nextInt runs nextLong ten times under a lock and caches the last result. Every nextInt call then
 * returns the low 32 bits of that cached value. Any nextLong calls made earlier change which value
 * gets cached.
 */
package com.landalio.tracking;

public class XorShiftRandom2 {

    public static long stateA = -6677754211995140050L;
    public static long stateB = 3904211707715796297L;
    public static long cachedValue = 2L;
    public static volatile boolean initialized;
    public static Object lock = new Object();

    public static int decoyTwo = 2;
    public static int decoyFortySeven = 47;
    public static int decoyZero;
    public static int decoyOne = 1;

    static {
        if (((decoyOne + decoyFortySeven) * decoyFortySeven) % decoyTwo != decoyZero) {
            decoyFortySeven = 33;
            decoyZero = 7;
        }
    }

    public static int nextInt() {
        if (initialized) {
            // The int cast keeps only the low 32 bits of the cached long.
            return (int) cachedValue;
        } else {
            synchronized (lock) {
                if (!initialized) {
                    int i = 0;
                    // Advance the generator ten times before caching its value.
                    while (i < 10) {
                        cachedValue = nextLong();
                        i += 1;
                    }
                    initialized = true;
                }
            }
            return (int) cachedValue;
        }
    }

    public static long nextLong() {
        long x = stateA;
        long y = stateB;
        // The sum of the old words, taken before either word changes. It wraps on overflow.
        long result = x + y;

        stateA = y;

        x = x ^ (x << 23);
        if (((decoyOne + decoyFortySeven) * decoyFortySeven) % decoyTwo != decoyZero) {
            decoyFortySeven = getDecoyNinetyTwo();
            decoyZero = getDecoyNinetyTwo();
        }
        // The >> operator is an arithmetic shift, so the sign bit of a negative word is copied
        // into the vacated high bits.
        stateB = x ^ y ^ (y >> 5) ^ (x >> 18);
        return result;
    }

    public static int getDecoyNinetyTwo() {
        return 92;
    }
}
