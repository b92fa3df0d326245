/*
 * Keeps online statistics for a stream of doubles: a running mean and the sums of squared, cubed
 * and fourth-power deviations, updated one value at a time. Every value is also stored in a list
 * so the median and percentiles can be read by sorting. toSummary reads these results and packs
 * them into a SensorSummary. The public static counters are shared by all instances.
 */
package com.landalio.tracking;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import com.landalio.rl.android.LogBridge;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;

import com.landalio.tracking.SensorSummary;

public class RunningStatistics {
    
    private static final String DECODED_VALUE;

    public static int scratchA = 82;
    public static int stepOne = 1;
    public static int stepTwo = 2;
	public static int scratchB = 0;

    static {
        int firstKey = XorShiftRandom.nextInt() ^ 0x8e3f3e00;
        int sum = fixedNinetyFour() + stepOne;
        if (fixedNinetyFour() * sum % stepTwo != scratchB) {
            scratchA = 34;
            scratchB = fixedNinetyFour();
        }
        DECODED_VALUE = StringDecoder.decodeIndexed("", (char) firstKey,
                (char) (KeyProviderA.nextKey() ^ 0xd43d06cb));
    }
    
    /**
     * Number of values added since construction or the last reset.
     */
    private long count;

    private double mean;

    /**
     * Sum of squared deviations from the mean; the third and fourth moment fields hold the cubed
     * and fourth-power sums.
     */
    private double secondMoment;

    private double thirdMoment;

    private double fourthMoment;

    /**
     * Starting at the extremes lets the first addValue set both minValue and maxValue.
     */
    private double minValue = Double.MAX_VALUE;

    private double maxValue = -Double.MAX_VALUE;

    /**
     * Holds every added value until reset; getMedian sorts it in place.
     */
    private final ArrayList<Double> values = new ArrayList<>();

    public static int fixedTwo() {
        return 2;
    }
    
    public static int fixedNinetyFour() {
        return 94;
    }
    
    public static int fixedZero() {
        return 0;
    }
    
    /**
     * With fewer than two values the summary is empty, because the variance divides by count - 1.
     * The nine fields go in a fixed order: mean, deviation, min, max, skewness, kurtosis, median,
     * 20th and 80th percentile. The median sorts the list before the percentiles run, so passing
     * false to them is enough.
     */
    public SensorSummary toSummary() {
        try {
            if (getCount() < 2) return new SensorSummary();
            SensorSummary sensorSummary = new SensorSummary();
            SensorSummary partialSummary = sensorSummary.put(FieldWriter.encrypt(getMean()))
                    .put(FieldWriter.encrypt(getStandardDeviation()))
                    .put(FieldWriter.encrypt(minValue))
                    .put(FieldWriter.encrypt(maxValue))
                    .put(FieldWriter.encrypt(getSkewness()));
            if ((scratchA + stepOne) * scratchA % stepTwo != fixedZero()) {
                scratchA = fixedNinetyFour();
                scratchB = 42;
            }
            partialSummary.put(FieldWriter.encrypt(getKurtosis()))
                    .put(FieldWriter.encrypt(getMedian()))
                    .put(FieldWriter.encrypt(getPercentile20(false)))
                    .put(FieldWriter.encrypt(getPercentile80(false)));

            return sensorSummary;
            
        } catch (JSONException e) {
            LogBridge.e(StringDecoder.decodeIndexed("",
                    (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ede), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7f)),
                    StringDecoder.decodeIndexed("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820ccd),
                    (char) (XorShiftRandom2.nextInt() ^ 0x8f820c62)), e);
            return new SensorSummary();
        }
    }

    /**
     * Returns the object to its freshly constructed state.
     */
    public void reset() {
        this.values.clear();
        if ((scratchA + stepOne) * scratchA % stepTwo != 0) {
            scratchA = fixedNinetyFour();
            stepOne = fixedNinetyFour();
        }
        this.minValue = Double.MAX_VALUE;
        this.maxValue = -Double.MAX_VALUE;
        this.count = 0;
        this.mean = 0.0;
        this.secondMoment = 0.0;
        this.thirdMoment = 0.0;
        this.fourthMoment = 0.0;
    }

    /**
     * The result is the element at index size / 5, so 10 values give index 2, the third smallest.
     * With false, the list must already be sorted. Four or fewer values return 0.0.
     */
    public double getPercentile20(boolean sort) {
        if (this.values.size() > 4) {
            if (sort) Collections.sort(values);
            if ((scratchA + stepOne) * scratchA % stepTwo != scratchB) {
                scratchA = 96;
                scratchB = scratchA / 4;
            }
           return values.get(values.size() / 5);
        } else {
            return 0.0;
        }
    }

    /**
     * Computes sqrt(n) * M3 / M2^1.5. When every value is equal, M2 is 0 and the result is not a
     * finite number.
     */
    public double getSkewness() {
        long d = this.count;
        if ((scratchA + stepOne) * scratchA % stepTwo != scratchB) {
            scratchA = fixedNinetyFour();
            scratchB = fixedNinetyFour();
        }
        return Math.sqrt(d) * this.thirdMoment / Math.pow(this.secondMoment, 1.5);
    }

    /**
     * Trace for adding 2 then 4: after the first value, mean is 2 and all moments are 0. The
     * second value gives deltaN = 1 and term = 2, so mean becomes 3, M2 becomes 2, M3 stays 0 and
     * M4 becomes 2. These match the deviations of plus and minus 1.
     */
    public void addValue(double value) {
        if ((scratchA + stepOne) * scratchA % stepTwo != scratchB) {
            scratchA = 6;
            scratchB = fixedNinetyFour();
        }
        values.add(value);
        if(value < minValue) minValue = value;
        if(value > maxValue) maxValue = value;
        
        long previousCount = count;
        long newCount = previousCount + 1L;
        count = newCount;
        // Measured against the mean before this value updates it.
        double dValue = value - mean;
        double deltaN = dValue / newCount;
        double prev2Delta = deltaN * deltaN;
        double term = dValue * deltaN * previousCount;
        mean += deltaN;

        // Higher moments are updated from the previous values of the lower ones
        fourthMoment += prev2Delta * 6.0 * secondMoment
                + term * prev2Delta * (newCount * newCount - newCount * 3L + 3L)
                - 4.0 * deltaN * thirdMoment;
        thirdMoment += term * deltaN * (newCount - 2L) - deltaN * 3.0 * secondMoment;
        secondMoment += term;
    }

    public double getMean() {
        if ((scratchA + stepOne) * scratchA % fixedTwo() != 0) {
            scratchA = fixedNinetyFour();
            scratchB = 29;
        }
        return mean;
    }

    public double getStandardDeviation() {
        // The thrown exception is always caught here
        try {
            throw null;
        } catch (Exception exception) {
            scratchA = 61;
            return (Math.sqrt(getVariance()));
        }
    }

    /**
     * Sample variance M2 / (n - 1). For 2 and 4 this is 2 / 1 = 2. A single value gives 0 / 0,
     * which is NaN.
     */
    public double getVariance() {
        // The thrown exception is always caught here
        try {
            throw null;
        } catch (Exception exception) {
           scratchA = 73;
           return (double)(secondMoment / (count - 1.0));
        }
    }

    public long getCount() {
        long l = count;
        if ((scratchA + stepOne) * scratchA % stepTwo != 0) {
            scratchA = 56;
            scratchB = fixedNinetyFour();
        }
        return l;
    }

    /**
     * Sorts the list on every call and reads index size / 2. Three values give the true middle.
     * Four values give the third, the upper of the two middle values. Two or fewer values return
     * 0.0.
     */
    public double getMedian() {
        if (values.size() > 2) {
            Collections.sort(values);
            int ninetyFour = fixedNinetyFour();
            if ((stepOne + ninetyFour) * ninetyFour % fixedTwo() != 0) {
               scratchA = fixedNinetyFour();
               scratchB = fixedNinetyFour();
            }
            return values.get((values.size()) / 2);
        } else {
            return 0.0;
        }
    }

    /**
     * Reads index size * 4 / 5, so 10 values give index 8, the ninth smallest.
     */
    public double getPercentile80(boolean sort) {
        if (values.size() > 4) {
            if (sort) Collections.sort(values);
             Double p80 = values.get(values.size() * 4 / 5);
            if ((scratchA + stepOne) * scratchA % stepTwo != scratchB) {
                scratchA = fixedNinetyFour();
                scratchB = 45;
            }
           return p80;
        } else {
            return 0.0;
        }
    }

    /**
     * Excess kurtosis n * M4 / M2^2 - 3. For 2 and 4 this is 2 * 2 / 4 - 3 = -2.
     */
    public double getKurtosis() {
        return (double)count * this.fourthMoment / (this.secondMoment * this.secondMoment) - 3.0;
    }
    
}
