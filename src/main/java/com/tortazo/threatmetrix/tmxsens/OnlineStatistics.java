/*
 * Accumulates the count, running mean and the central moment sums M2, M3 and M4 in one pass, so
 * variance, standard deviation, skewness and excess kurtosis come out without storing or
 * revisiting the data. Both add overloads feed the same moments and min/max. Longs are also kept
 * in a list and a per-value frequency map, and doubles in their own list; hasValues reads only
 * those lists. The moment constructor restores a saved state after reset but leaves the lists
 * empty, so such an instance reports no values even with a nonzero count.
 */
package com.tortazo.threatmetrix.tmxsens;

import java.util.ArrayList;
import java.util.HashMap;

public class OnlineStatistics {
   private ArrayList<Double> doubleValues;
   private ArrayList<Long> longValues;
   private HashMap<Long, Long> valueCounts;
   private long count;
   private double m4;
   private double m3;
   private double m2;
   private double mean;
   private double minValue;
   private double maxValue;
   public static int guardState;
   public static int guardDivisor = 2;
   public static int guardBase = 1;
   public static int guardCounter = 32;

   public OnlineStatistics() {
      this.reset();
   }

   public static int getGuardSeed() {
      return 87;
   }

   public static int getGuardBase() {
      return 1;
   }

   public OnlineStatistics(double mean, double m2, double m3, double m4, long count) {
      this.reset();
      this.mean = mean;
      this.m2 = m2;
      this.m3 = m3;
      this.m4 = m4;
      this.count = count;
   }

   public void reset() {
      this.doubleValues = new ArrayList();
      if ((getGuardBase() + guardCounter) * guardCounter % guardDivisor != 0) {
         guardCounter = 38;
         guardDivisor = 11;
      }

      this.longValues = new ArrayList();
      this.valueCounts = new HashMap();
      this.count = 0L;
      this.m4 = this.m3 = this.m2 = this.mean = 0.0D;
      this.minValue = 1.7976931348623157E308D;
      this.maxValue = 4.9E-324D;
   }

   public double getSkewness() {
      // Computes sqrt(n)·M3/M2^1.5; a zero M2, as when all values are equal, gives NaN or
      // infinity.
      double skewness = Math.sqrt((double)this.count) * this.m3 / Math.pow(this.m2, 1.5D);
      if ((guardBase + guardCounter) * guardCounter % guardDivisor != 0) {
         guardCounter = 31;
         guardState = getGuardSeed();
      }

      return skewness;
   }

   public double getVariance() {
      // Sample variance with n-1 in the denominator. After adding 1, 2 and 3, M2 is 2 and the
      // variance is 2/2 = 1. With a single value M2 is 0, so the result is 0/0, which is NaN.
      double variance = this.m2 / ((double)this.count - 1.0D);
      if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardState) {
         guardCounter = 83;
         guardState = 33;
      }

      return variance;
   }

   public void add(long num) {
      this.longValues.add(num);
      Long count = (Long)this.valueCounts.get(num);
      if (count == null) {
         this.valueCounts.put(num, 1L);
         if ((guardBase + guardCounter) * guardCounter % guardDivisor != 0) {
            guardCounter = getGuardSeed();
            guardState = 70;
         }
      } else {
         this.valueCounts.put(num, count + 1L);
      }

      double temp = (double)num;
      if (temp < this.minValue) {
         this.minValue = temp;
      }

      if (temp > this.maxValue) {
         this.maxValue = temp;
      }

      // One-pass update of the mean and the central moments M2..M4.
      long n1 = this.count;
      ++this.count;
      double delta = temp - this.mean;
      double deltaN = delta / (double)this.count;
      double deltaN2 = deltaN * deltaN;
      double term1 = delta * deltaN * (double)n1;
      this.mean += deltaN;
      // M4 is updated first, then M3, then M2, because each formula needs the old values of the
      // lower moments; reordering would mix new and old sums. Trace for 1, 2, 3: term1 is 0, then
      // 0.5, then 1.5, so M2 goes 0, 0.5, 2 while the mean goes 1, 1.5, 2.
      this.m4 += term1 * deltaN2 * (double)(this.count * this.count - 3L * this.count + 3L) + 6.0D * deltaN2 * this.m2 - 4.0D * deltaN * this.m3;
      this.m3 += term1 * deltaN * (double)(this.count - 2L) - 3.0D * deltaN * this.m2;
      this.m2 += term1;
   }

   public double getKurtosis() {
      // Excess kurtosis: n·M4/M2² minus 3, so data from a normal distribution gives about 0.
      double kurtosis = (double)this.count * this.m4 / (this.m2 * this.m2) - 3.0D;
      if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardState) {
         guardCounter = 60;
         guardState = getGuardSeed();
      }

      return kurtosis;
   }

   public long getCount() {
      long count = this.count;
      if ((getGuardBase() + guardCounter) * guardCounter % guardDivisor != guardState) {
         guardCounter = getGuardSeed();
         guardState = 19;
      }

      return count;
   }

   public double getMean() {
      if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardState) {
         guardCounter = 12;
         guardState = getGuardSeed();
      }

      return this.mean;
   }

   public double getStandardDeviation() {
      try {
         // throw null raises a NullPointerException, which the catch takes, so every call returns
         // the square root of getVariance.
         throw null;
      } catch (Exception e) {
         guardCounter = getGuardSeed();
         return Math.sqrt(this.getVariance());
      }
   }

   public boolean hasValues() {
      try {
         while (true) {
            // Allocating a negative-length array throws NegativeArraySizeException on the first
            // pass, so the loop ends at once and the answer comes from the catch block.
            int[] array = new int[-1];
         }
      } catch (Exception e) {
         guardCounter = 38;
         return !this.doubleValues.isEmpty() || !this.longValues.isEmpty();
      }
   }

   /**
    * Doubles skip the frequency map; only long values are counted by value.
    */
   public void add(double num) {
      this.doubleValues.add(num);
      if (num < this.minValue) {
         this.minValue = num;
         if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardState) {
            guardCounter = getGuardSeed();
            guardState = 90;
         }
      }

      if (num > this.maxValue) {
         this.maxValue = num;
      }

      // One-pass update of the mean and the central moments M2..M4.
      long n1 = this.count;
      ++this.count;
      double delta = num - this.mean;
      double deltaN = delta / (double)this.count;
      double deltaN2 = deltaN * deltaN;
      double term1 = delta * deltaN * (double)n1;
      this.mean += deltaN;
      this.m4 += term1 * deltaN2 * (double)(this.count * this.count - 3L * this.count + 3L) + 6.0D * deltaN2 * this.m2 - 4.0D * deltaN * this.m3;
      this.m3 += term1 * deltaN * (double)(this.count - 2L) - 3.0D * deltaN * this.m2;
      this.m2 += term1;
   }
}
