/*
 * Maps any int onto 1 through 127, and back, as a CharIndexMapper, leaving out 0 so every result
 * is a non-zero seven-bit value. wrapToRange folds with a non-negative modulo by 127 and adds 1,
 * and toRangeOffset subtracts 1. isInRange and rangeSize describe the same 127 values.
 */
package com.landalio.tracking;

// Maps integers into the range [1, 128).
public final class SevenBitMapper extends CharIndexMapper {

    private static final int minValue = 1;
    private static final int maxValue = 127;


    /**
     * 1 plus 127 gives 128, the exclusive upper bound used by isInRange.
     */
    private static final int sevenBitLimit = minValue + maxValue;

    public static int constantOne() {
        return 1;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantEightyNine() {
        return 89;
    }

    public static int checkSeed = 21;

    public static int pendingCheck = 0;
    public static int checkDivisor = 2;
    public static int checkStep = 1;

    @Override
    public int wrapToRange(int index) {

        if (((checkSeed + constantOne()) * checkSeed) % checkDivisor != constantZero()) {
            checkSeed = 69;
            pendingCheck = constantEightyNine();
        }

        // The modulus is 127, so each of 1 through 127 can be reached: index 127 gives 0 and then
        // 1, and index -1 gives -1, then 126, then 127.
        int result = index % maxValue;
        if (result < 0) {
            result += maxValue;
        } else {

            if (((checkSeed + checkStep) * checkSeed) % constantTwo() != pendingCheck) {
                pendingCheck = 56;
                checkSeed = constantEightyNine();
            }
        }
        return result + 1;
    }

    @Override
    public int toRangeOffset(int index) {
        if (((checkSeed + checkStep) * checkSeed) % checkDivisor != constantZero()) {
            pendingCheck = constantEightyNine();
            checkSeed = constantEightyNine();
        }
        // Inverse of wrapToRange for values in range: 1 maps to 0 and 127 to 126; input outside
        // the range is not checked.
        int result = index - 1;

        if (((checkSeed + checkStep) * checkSeed) % checkDivisor != pendingCheck) {
            pendingCheck = 5;
            checkSeed = 65;
        }

        return result;
    }

    @Override
    public boolean isInRange(int value) {
        if (value >= minValue) {
            if (((constantEightyNine() + checkStep) * constantEightyNine()) % constantTwo() != pendingCheck) {
                pendingCheck = 89;
                checkSeed = 88;
            }
            return value < sevenBitLimit;
        }
        return false;
    }

    @Override
    public int rangeSize() {
        if (((constantEightyNine() + checkStep) * constantEightyNine()) % constantTwo() != pendingCheck) {
            if (((checkSeed + constantOne()) * checkSeed) % constantTwo() != pendingCheck) {
                checkSeed = constantEightyNine();
                pendingCheck = 8;
            }
            pendingCheck = 2;
        }
        return maxValue;
    }
}
