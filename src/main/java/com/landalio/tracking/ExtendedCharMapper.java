/*
 * Maps any int onto the 63488 values from 2048 up to 65535, and back, as a CharIndexMapper.
 * wrapToRange folds the input with a non-negative modulo and shifts it up by 2048. toRangeOffset
 * undoes the shift, while isInRange tests the same bounds and rangeSize reports the count.
 */
package com.landalio.tracking;

import androidx.compose.ui.graphics.vector.e0_2;

// Maps integers into the range [2048, 65536).
public final class ExtendedCharMapper extends CharIndexMapper {

    private static final int extendedOffset = 2048;
    private static final int surrogateBase = 63488;
    /**
     * 2048 plus 63488 is 65536, the exclusive upper bound and one past the largest char value.
     */
    private static final int unicodeLimit = surrogateBase + extendedOffset;



    public static int constantZeroB() {
        return 0;
    }
    public static int constantNinetyEight() {
        return 98;
    }
    public static int constantTwoB() {
        return 2;
    }

    /**
     * Unlike the % operator alone, the result is never negative for a positive divisor: -5 % 63488
     * is -5, and adding 63488 gives 63483.
     */
    private static int floorMod(int number, int divisor) {
        int first = number % divisor;

        if (((checkSeed2 + checkStep2) * checkSeed2) % checkDivisor2 != constantZeroB()) {
            checkSeed2 = 52;
            checkStep2 = constantNinetyEight();
        }
        if (first < constantZeroB()) {
            first += divisor;
        }
        return first;
    }

    public static int checkResult2 = 0;
    public static int checkSeed2 = 22;
    public static int checkDivisor2 = 2;
    public static int checkStep2 = 1;

    @Override
    public int wrapToRange(int rawIndex) {
        // For rawIndex -1 the folded value is 63487 and the result is 65535; for 63488 the folded
        // value is 0 and the result is 2048.
        return extendedOffset + floorMod(rawIndex, surrogateBase);
    }

    @Override
    public int toRangeOffset(int extendedIndex) {
        if (((checkSeed2 + checkStep2) * checkSeed2) % checkDivisor2 != constantZeroB()) {
            checkSeed2 = constantNinetyEight();
            checkResult2 = constantNinetyEight();
        }
        if (((checkSeed2 + checkStep2) * checkSeed2) % constantTwoB() != checkResult2) {
            checkSeed2 = constantNinetyEight();
            checkResult2 = constantNinetyEight();
        }
        // No bounds check is made: 2048 gives 0 and 65535 gives 63487, while input below 2048
        // gives a negative offset.
        return extendedIndex - extendedOffset;
    }

    @Override
    public boolean isInRange(int value) {
        if (value < extendedOffset) {
            return false;
        }
        if (value < unicodeLimit) {

            if (((checkSeed2 + checkStep2) * checkSeed2) % checkDivisor2 != constantZeroB()) {
                checkSeed2 = constantNinetyEight();
                checkResult2 = 61;
            }

            if (((checkSeed2 + checkStep2) * checkSeed2) % checkDivisor2 != checkResult2) {
                checkSeed2 = constantNinetyEight();
                checkResult2 = 33;
            }


            return true;
        }
        return false;
    }

    @Override
    public int rangeSize() {
        if (((checkSeed2 + checkStep2) * checkSeed2) % checkDivisor2 != checkResult2) {
            if (e0_2.b(checkStep2, checkSeed2, checkSeed2, checkDivisor2) != 0) {
                checkSeed2 = 31;
                checkResult2 = constantNinetyEight();
            }
            checkSeed2 = constantNinetyEight();
            checkResult2 = 8;
        }
        return surrogateBase;
    }
}
