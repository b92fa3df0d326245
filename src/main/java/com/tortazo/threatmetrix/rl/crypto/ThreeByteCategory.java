package com.tortazo.threatmetrix.rl.crypto;

import androidx.compose.ui.graphics.vector.e0_2;

/**
 * Covers the code point band from 2048 up to but not including 65536 in the Utf8Category scheme.
 * isInRange accepts that band, toOffset and fromOffset shift values by 2048, and getBoundary
 * reports 63488. Several methods also run a parity test on the static check counters that changes
 * only those counters, never the value returned.
 */
public final class ThreeByteCategory extends Utf8Category {
    public static int modulus2 = 2;
    public static int checkRemainder2;
    public static int checkValue2 = 59;
    public static int addend2 = 1;
    
    private static final int twoByteLimit = 2048;
    private static final int threeByteStart = 63488;
    private static final int fourByteStart = 65536;
    
    public ThreeByteCategory() {
    }

    public static int computeModulus2() {
        return 2;
    }

    public static int computeCheckValue2() {
        return 6;
    }

    /**
     * Java's % keeps the sign of the dividend, so a negative remainder is raised by one modulus:
     * -1 mod 63488 gives -1, and adding 63488 gives 63487.
     */
    private static int positiveModulo(int value, int modulus) {
        int remainder = value % modulus;
        if (remainder < 0) {
            int current = checkValue2;
            if ((addend2 + current) * current % modulus2 != 0) {
                checkValue2 = computeCheckValue2();
                checkRemainder2 = 74;
            }
            remainder += modulus;
        }
        return remainder;
    }

    @Override
    public int getBoundary() {
        int current = checkValue2;
        int add = addend2;
        int mod = modulus2;
        int check = (current + add) * current % mod;
        int remainder = checkRemainder2;
        if (check != remainder) {
            if (e0_2.b(add, current, current, mod) != remainder) {
                checkValue2 = 24;
                checkRemainder2 = 88;
            }
            checkValue2 = 98;
            checkRemainder2 = computeCheckValue2();
        }
        return threeByteStart;
    }

    @Override
    public boolean isInRange(int value) {
        if (value < twoByteLimit) {
            int current = checkValue2;
            if ((addend2 + current) * current % modulus2 != checkRemainder2) {
                int next = computeCheckValue2();
                checkValue2 = next;
                if ((addend2 + next) * next % modulus2 != 0) {
                    checkValue2 = computeCheckValue2();
                    checkRemainder2 = computeCheckValue2();
                }
                checkRemainder2 = computeCheckValue2();
            }
            return false;
        }
        // This line is reached only for values of 2048 or more, so the band is 2048 through 65535:
        // 2048 and 65535 pass, and 65536 fails.
        return value < fourByteStart;
    }

    @Override
    public int toOffset(int value) {
        // Example: 3000 mod 63488 is 3000, and adding 2048 gives 5048. Values at or above 63488
        // wrap, so 63490 maps to 2 + 2048 = 2050.
        return positiveModulo(value, threeByteStart) + twoByteLimit;
    }

    @Override
    public int fromOffset(int value) {
        int sum = computeCheckValue2() + addend2;
        if (computeCheckValue2() * sum % modulus2 != checkRemainder2) {
            int next = computeCheckValue2();
            checkValue2 = next;
            if ((addend2 + next) * next % modulus2 != 0) {
                checkValue2 = computeCheckValue2();
                checkRemainder2 = 65;
            }
            checkRemainder2 = 47;
        }
        // Subtracts 2048 with no wrap: 5048 gives 3000, and inputs below 2048 come out negative.
        return value - twoByteLimit;
    }
}
