/*
 * Produces 64-bit pseudo-random values by advancing a shared static seed by a fixed odd increment
 * and scrambling it with shifts, xors and multiplies. nextInt seeds once under a lock and then
 * returns the low 32 bits of the tenth value on every call.
 */
package com.landalio.tracking;

public class SplitMixRandom {

    public static long seedState = -7732708429274657811L;
    /**
     * Being volatile, a thread that reads true also sees the cachedValue written before it, which
     * lets nextInt skip the lock after first use.
     */
    public static volatile boolean seeded = false;
    public static long cachedValue = 1L;
    public static int checkStepA = 1;
    public static int checkModulus = 2;

    public static int constantNinety() {
        return 90;
    }

    public static int checkValue = 81;

    public static int checkResult;
    public static Object seedLock = new Object();


    static {
        int sumA= constantNinety() + checkStepA;

        if( ( sumA * constantNinety() %checkModulus) != checkResult) {
            checkValue = constantNinety();
            checkResult = 2;
        }
    }

    public static long nextLong() {

        // Each call moves the shared seedState forward, so every caller draws from one sequence.
        long z = (seedState += 0x9e3779b97f4a7c15L);
        z = (z ^ (z >> 30)) * 0xbf58476d1ce4e5b9L;
        z = (z ^ (z >> 27)) * 0x94d049bb133111ebL;

        int sumA = checkValue + checkStepA;

        if(  sumA * checkValue % checkModulus != checkResult) {
            checkValue = 64;
            checkResult = 59;
        }

        return z ^ (z >> 31);

    }

    // Advances the generator ten times on first use and then always returns the same value.
    public static int nextInt() {

        if (!seeded) {
            synchronized (seedLock) {
                if (!seeded) {
                    for (long ii = 0; ii < 10; ii++) {
                        cachedValue = nextLong();

                    }

                    seeded = true;

                }

            }
        }

        return (int) cachedValue;
    }
}
