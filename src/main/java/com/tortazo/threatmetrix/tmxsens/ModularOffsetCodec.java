/*
 * Maps ints onto 0 or [128, 2047] and back. encode takes x modulo 1921 into [0, 1920], sends 0 to
 * 0 and otherwise adds 127; decode undoes this, and testBit accepts 0 and [128, 2048), which
 * covers every value encode can produce. Round trips recover x modulo 1921: encode(5) is 132 and
 * decode(132) is 5, while 1921 and 0 both encode to 0. Some branches rewrite the guard fields, but
 * no result in this class reads them.
 */
package com.tortazo.threatmetrix.tmxsens;

/**
 * Maps integers into the range [128, 2048) and back; 0 maps to itself.
 */
public final class ModularOffsetCodec extends OffsetCodec {
   private static final int MODULUS = 1921;
   private static final int OFFSET = 127;
   private static final int UPPER_BOUND = 2048;
   public static int guardDivisor = 2;
   public static int guardState;
   public static int guardBase = 1;
   public static int guardCounter = 27;

   public static int getGuardSeed() {
      return 69;
   }

   @Override
   public int decode(int x) {
      if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardState) {
         guardCounter = getGuardSeed();
         guardState = 62;
         if ((guardBase + guardCounter) * guardCounter % guardDivisor != 0) {
            guardCounter = getGuardSeed();
            guardState = 71;
         }
      }

      return x == 0 ? 0 : x - OFFSET;
   }

   @Override
   public int encode(int x) {
      int result = x % MODULUS;
      if (result != 0) {
         if (result < 0) {
            // Lifts Java's negative remainder into range: -1 becomes 1920, which encodes to 2047.
            result += MODULUS;
            if ((guardBase + guardCounter) * guardCounter % guardDivisor != 0) {
               guardCounter = 9;
               guardState = getGuardSeed();
            }
         }

         result += OFFSET;
         return result;
      } else {
         return 0;
      }
   }

   @Override
   public int currentValue() {
      if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardState) {
         guardCounter = getGuardSeed();
         guardState = 90;
      }

      return MODULUS;
   }

   @Override
   public boolean testBit(int i) {
      boolean result = false;
      // 0 passes on to the upper-bound check because encode maps every multiple of 1921 to 0.
      if (i < 0 || i > 0 && i < 128) {
         if ((guardBase + guardCounter) * guardCounter % guardDivisor != 0) {
            guardCounter = getGuardSeed();
            guardState = getGuardSeed();
         }

         return false;
      } else {
         if (i < UPPER_BOUND) {
            if ((guardBase + guardCounter) * guardCounter % guardDivisor != 0) {
               guardCounter = getGuardSeed();
               guardState = 20;
            }

            result = true;
         }

         return result;
      }
   }
}
