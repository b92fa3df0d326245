/*
 * Keeps fixed-size count, weight and score arrays for subclasses of m_2, plus static helpers that
 * change one entry of a count array and test a four-count split. decrementSmallest and
 * incrementLargest each scan a float array next to a count array and change the count at the
 * winning index. isWithinRatio reads only the first four counts for its share test. The arrays are
 * final, so subclasses change their contents but never replace them.
 */
package app.vision;

import com.google.zxing.oned.OneDReader;

public abstract class BinCounter extends OneDReader {

  public final int[] bucketCounts = new int[4];
  public final float[] bucketWeights = new float[4];
  public final float[] bucketScores = new float[4];
  public final int[] binCounts = new int[8];
  /**
   * Each half is sized from binCounts, so with eight bins each half holds four entries.
   */
  public final int[] lowerHalfCounts = new int[binCounts.length / 2];
  public final int[] upperHalfCounts = new int[binCounts.length / 2];

  /**
   * Scans only the first counts.length values, so values must be at least that long. Ties keep the
   * earlier index because the test is a strict less-than, so for values 2, 1, 1 the count at index
   * 1 is decremented.
   */
  public static void decrementSmallest(float[] values, int[] counts) {
    float smallestValue = values[0];
    int smallestIndex = 0;
    int index = 1;
    for (; index < counts.length; index++) {
      float value = values[index];
      if (value < smallestValue) {
        smallestValue = value;
        smallestIndex = index;
      }
    }
    --counts[smallestIndex];
  }

  /**
   * Works like decrementSmallest but keeps the first largest value. For values 1, 5, 5 the count
   * at index 1 goes up by one.
   */
  public static void incrementLargest(float[] values, int[] counts) {
    float largestValue = values[0];
    int largestIndex = 0;
    int index = 1;
    for (; index < counts.length; index++) {
      float value = values[index];
      if (value > largestValue) {
        largestValue = value;
        largestIndex = index;
      }
    }
    ++counts[largestIndex];
  }

  // The first two counts must make up the expected share of the total, and no count may be ten times another.
  public static boolean isWithinRatio(int[] bucketCounts) {
    // Example: counts 10, 10, 3, 2 give leadingSum 20, total 25 and ratio 0.8, which is inside the
    // range. The smallest count is 2 and the largest is 10, and 10 < 20, so the method returns
    // true. If all counts are zero, 0 / 0f is NaN, both range checks fail and the method returns
    // false.
    int leadingSum = bucketCounts[0] + bucketCounts[1];
    int total = leadingSum + bucketCounts[2] + bucketCounts[3];
    float ratio = leadingSum / (float) total;
    if (ratio >= 0.79166667f && ratio <= 0.89285713f) {
      int smallestBin = Integer.MAX_VALUE;
      int largestBin = Integer.MIN_VALUE;
      for (int bucketCount : bucketCounts) {
        if (bucketCount > largestBin) {
          largestBin = bucketCount;
        }
        if (bucketCount < smallestBin) {
          smallestBin = bucketCount;
        }
      }
      // Any zero count makes the right side 0, so the method returns false whenever any of the
      // counts is zero.
      if (largestBin < smallestBin * 10) {
        return true;
      }
    }
    return false;
  }
}
