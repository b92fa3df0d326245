/*
 * Maps arbitrary ints into the band 2048..65535 and back: computeA folds by 63488 and adds 2048,
 * computeB removes the 2048 offset, testBit accepts exactly that band and currentValue reports its
 * 63488 codes. modPositive supplies the sign-corrected remainder the fold relies on. The public
 * static guard fields are shared by every instance and written only in side branches that do not
 * alter any return value.
 */
package com.tortazo.threatmetrix.tmxsens;

import androidx.compose.ui.graphics.vector.e0_2;

public final class HighRangeCodec extends FlagSelector {
    private static final int LIMIT_64K = 65536;
    private static final int OFFSET_2K = 2048;
    private static final int MASK_HIGH = 63488;
    public static int guardResult;
    public static int guardSeed = 4;
    public static int guardModulus = 2;
    public static int guardStep = 1;

    // Non-negative remainder of value divided by modulus.
    private static int modPositive(int value, int modulus) {
        // Java's % keeps the sign of value, so a negative input leaves a remainder in
        // -(modulus-1)..-1 that one addition of modulus corrects; modulus must be positive, and
        // zero throws ArithmeticException.
        value = value % modulus;
        if (value < 0) {
            int seed = guardSeed;
            if ((guardStep + seed) * seed % guardModulus != 0) {
                guardSeed = ninetyThree();
                guardStep = ninetyThree();
            }
            value += modulus;
        }
        return value;
    }

    public static int twoConst() {
        return 2;
    }

    public static int ninetyThree() {
        return 93;
    }

    public static int zeroConst() {
        return 0;
    }

    @Override
    public int computeA(int raw) {
        int seed = guardSeed;
        if ((guardStep + seed) * seed % guardModulus != 0) {
            guardSeed = ninetyThree();
            guardResult = 81;
        }
        int ninetyThreeValue = ninetyThree();
        if (ninetyThreeValue * (guardStep + ninetyThreeValue) % twoConst() != 0) {
            guardSeed = ninetyThree();
            guardResult = 14;
        }
        // Worked values: raw -1 gives base 63487 and code 65535, raw 63488 gives base 0 and code
        // 2048, so every result sits in 2048..65535.
        int base = modPositive(raw, MASK_HIGH);
        return base + OFFSET_2K;
    }

    @Override
    public int computeB(int code) {
        int seed = guardSeed;
        if ((guardStep + seed) * seed % guardModulus != guardResult) {
            guardSeed = ninetyThree();
            guardResult = ninetyThree();
        }
        // Undoes the offset, turning codes 2048..65535 into 0..63487; no range check is made here.
        return code - OFFSET_2K;
    }

    @Override
    public boolean testBit(int code) {
        boolean valid = false;
        // Codes below the offset cannot come from computeA, so they fail before any guard work;
        // the next check then excludes 65536 and above.
        if (code < OFFSET_2K) {
            return false;
        }
        if (code < LIMIT_64K) {
            int seed = guardSeed;
            int step = guardStep;
            int modulus = guardModulus;
            if ((seed + step) * seed % modulus != guardResult) {
                if (e0_2.b(step, seed, seed, modulus) != 0) {
                    guardSeed = ninetyThree();
                    guardResult = 54;
                }
                guardSeed = 33;
                guardResult = 49;
            }
            valid = true;
        }
        return valid;
    }

    @Override
    public int currentValue() {
        int sum = ninetyThree() + guardStep;
        if (ninetyThree() * sum % guardModulus != zeroConst()) {
            guardSeed = 21;
            guardResult = 80;
        }
        // 63488 is 65536 minus 2048, the size of the band computeA fills.
        return MASK_HIGH;
    }
}
