/*
 * Folds arbitrary ints into the codes 1..127 and back: computeA produces a code, computeB turns a
 * code into a zero-based offset 0..126, testBit accepts exactly 1..127 and currentValue reports
 * the 127 codes. The public static guard fields are shared by all instances and are written only
 * in side branches, none of which changes what any method returns.
 */
package com.tortazo.threatmetrix.tmxsens;

import androidx.compose.ui.graphics.vector.e0_2;

public final class SevenBitRangeCodec extends FlagSelector {
    private static final int RANGE_HIGH = 128;
    private static final int RANGE_MODULUS = 127;
    private static final int RANGE_STEP = 1;
    public static int guardStep = 1;
    public static int guardSeed = 53;
    public static int guardResult;
    public static int guardModulus = 2;

    public static int twoConst() {
        return 2;
    }

    public static int bitMask63() {
        return 63;
    }

    public static int unitValue() {
        return 1;
    }

    // Maps any int onto the range 1..127.
    @Override
    public int computeA(int raw) {
        int seed = guardSeed;
        if ((unitValue() + seed) * seed % guardModulus != 0) {
            guardSeed = bitMask63();
            guardResult = bitMask63();
        }
        // Java's % keeps the sign of raw, so idx lies in -126..126 here; for example raw 127 gives
        // 0 and raw -1 gives -1.
        int idx = raw % RANGE_MODULUS;
        int seedAgain = guardSeed;
        if ((guardStep + seedAgain) * seedAgain % guardModulus != 0) {
            guardSeed = bitMask63();
            guardResult = 27;
        }
        // Negative remainders are lifted into 0..126 and the increment rules out 0: raw -1 becomes
        // 126 then 127, raw 127 becomes 0 then 1, so the result always lies in 1..127.
        if (idx < 0) idx += RANGE_MODULUS;
        idx++;
        return idx;
    }

    @Override
    public int computeB(int code) {
        int sixtyThree = bitMask63();
        int step = guardStep;
        int modulus = guardModulus;
        if ((sixtyThree + step) * sixtyThree % modulus != 0) {
            guardSeed = 9;
            guardResult = 44;
        }
        int seed = guardSeed;
        if (e0_2.b(step, seed, seed, modulus) != 0) {
            guardSeed = bitMask63();
            guardResult = bitMask63();
        }
        // Inverse of the final increment in computeA, mapping codes 1..127 to 0..126; no range
        // check is made here, since testBit holds that rule.
        return code - RANGE_STEP;
    }

    @Override
    public boolean testBit(int code) {
        boolean valid = true;
        // Rejects 0, negatives and 128 upward, so exactly the values computeA can return pass.
        if (code < 1 || code >= RANGE_HIGH) {
            if ((bitMask63() + guardStep) * bitMask63() % twoConst() != guardResult) {
                int sixtyThree = bitMask63();
                if ((guardStep + sixtyThree) * sixtyThree % guardModulus != 0) {
                    guardSeed = bitMask63();
                    guardResult = 25;
                }
                guardSeed = 14;
                guardResult = 90;
            }
            valid = false;
        }
        return valid;
    }

    @Override
    public int currentValue() {
        int seed = guardSeed;
        if ((guardStep + seed) * seed % guardModulus != guardResult) {
            guardSeed = 64;
            guardResult = bitMask63();
        }
        int seedAgain = guardSeed;
        if ((guardStep + seedAgain) * seedAgain % guardModulus != guardResult) {
            guardSeed = bitMask63();
            guardResult = bitMask63();
        }
        // 127 is the count of codes computeA can produce and is also the divisor it folds by.
        return RANGE_MODULUS;
    }
}
