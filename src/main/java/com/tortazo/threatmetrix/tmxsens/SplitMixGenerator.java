/*
 * Produces pseudo-random 64-bit values with a SplitMix64-style step over the static state. nextInt
 * turns them into one cached int: its first call advances the generator ten times under a lock and
 * caches the last output, and later calls return the low 32 bits of that cache.
 */
package com.tortazo.threatmetrix.tmxsens;

public class SplitMixGenerator {
   public static long cachedSeed = 1L;
   public static long state = 6872076294688524233L;
   public static volatile boolean initialized;
   public static int guardBase = 1;
   public static int guardCounter = 97;
   public static int guardState;
   public static int guardDivisor = 2;
   public static Object lock = new Object();

   public static int getGuardValue() {
      return 56;
   }

   // Lazily advances the generator ten times once and returns the cached result.
   public static int nextInt() {
      if (!initialized) {
         synchronized(lock) {
            // Rechecked inside the lock so that a thread which waited here returns the value
            // another thread just cached instead of advancing the state again.
            if (initialized) {
               return (int)cachedSeed;
            } else {
               long i = 0L;

               while(i < 10L) {
                  cachedSeed = nextLong();
                  ++i;
               }

               initialized = true;
            }
         }
      }

      return (int)cachedSeed;
   }

   // One SplitMix64 step.
   public static long nextLong() {
      state += -7046029254386353131L;
      long mixed = (state ^ state >> 30) * -4658895280553007687L;
      long z = (mixed ^ mixed >> 27) * -7723592293110705685L;
      if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardState) {
         guardCounter = 69;
         guardState = 94;
      }

      return z ^ z >> 31;
   }
}
