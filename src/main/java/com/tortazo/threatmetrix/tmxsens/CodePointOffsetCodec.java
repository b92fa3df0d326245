/*
 * Maps any int into the supplementary code point range and back. encode reduces x modulo 1048576,
 * lifts negatives into range and adds 65536. decode subtracts 65536, testBit reports whether a
 * value lies in [65536, 1114112), and currentValue returns the range size. Each of these four
 * methods reads and rewrites the static guard fields, but no returned value depends on them, so
 * the mapping is the same whatever order the methods are called in.
 */
package com.tortazo.threatmetrix.tmxsens;

import androidx.compose.ui.graphics.vector.e0_2;

/**
 * Maps integers onto the supplementary code points [0x10000, 0x110000) and back.
 */
public final class CodePointOffsetCodec extends OffsetCodec {
   private static final int BASE = 65536;
   private static final int RANGE = 1048576;
   private static final int LIMIT = 1114112;
   public static int guardBase = 1;
   public static int guardDivisor = 2;
   public static int guardCounter = 97;
   public static int guardState;

   public static int getGuardSeed() {
      return 74;
   }

   public static int getGuardModulus() {
      return 2;
   }

   public static int getGuardZero() {
      return 0;
   }

   @Override
   public int encode(int x) {
      // Java's % keeps the sign of x, so -1 % 1048576 is -1. The correction below turns it into
      // 1048575, which encodes to 1114111, the top of the range.
      int result = x % RANGE;
      if ((guardBase + guardCounter) * guardCounter % getGuardModulus() != 0) {
         guardCounter = 2;
         guardState = getGuardSeed();
      }

      if (result < 0) {
         result += RANGE;
         if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardState) {
            guardCounter = 58;
            guardState = 23;
         }
      }

      return result + BASE;
   }

   @Override
   public boolean testBit(int i) {
      boolean result = false;
      if (i < BASE) {
         return false;
      } else {
         // Computed before the first guard may change the counter.
         int product = (guardCounter + guardBase) * guardCounter;
         // The result of e0_2.b only decides whether the guard fields are rewritten; the boolean
         // returned depends on i alone.
         if (e0_2.b(guardBase, guardCounter, guardCounter, guardDivisor) != 0) {
            guardCounter = 26;
            guardState = getGuardSeed();
         }

         if (product % guardDivisor != getGuardZero()) {
            guardCounter = getGuardSeed();
            guardState = getGuardSeed();
         }

         if (i < LIMIT) {
            result = true;
         }

         return result;
      }
   }

   @Override
   public int currentValue() {
      if ((guardBase + guardCounter) * guardCounter % guardDivisor != 0) {
         guardCounter = getGuardSeed();
         guardBase = 72;
      }

      return RANGE;
   }

   @Override
   public int decode(int x) {
      if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardState) {
         guardCounter = getGuardSeed();
         guardState = 85;
      }

      // There is no range check here: decode(65536) is 0, and inputs below 65536 come out
      // negative.
      int result = x - BASE;
      if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardState) {
         guardCounter = getGuardSeed();
         guardState = getGuardSeed();
      }

      return result;
   }
}
