/*
 * Holds two static guard fields, three methods returning constant ints, and a no-op that discards
 * any throwable passed to it.
 */
package com.tortazo.threatmetrix.tmxsens;

public class SensorHelper {
   public static int guardLimit = 24;
   public static int guardDivisor = 2;

   // Deliberately swallows the given throwable.
   public static void ignore(Throwable ignored) {
   }

   public static int guardValue() {
      return 95;
   }

   public static int guardOne() {
      return 1;
   }

   public static int guardZero() {
      return 0;
   }
}
