/*
 * Chooses one of three shared ModeSelector instances from the bits of an integer mask; each
 * subclass implements the four abstract methods. forMask() tests the highest bit group first. Any
 * of bits 11-15 selects MODE_HIGH, then any of bits 7-10 selects MODE_MID, and every other nonzero
 * mask selects MODE_DEFAULT.
 */
package com.tortazo.threatmetrix.rl.auth;

import androidx.compose.ui.graphics.vector.e0_2;

public abstract class ModeSelector {

    /**
     * Single shared instances, so results of forMask() can be compared by identity.
     */
    public static final ModeSelector MODE_DEFAULT = new ModeDefault();
    public static final ModeSelector MODE_MID = new ModeMid();
    public static final ModeSelector MODE_HIGH = new ModeHigh();

    public static int modulus = 2;

    public static int seedC = 51;
    public static int seedA = 1;
    public static int expected = 0;


    public static int getModulus() {
        return 2;
    }

    static {
        if ((seedC + seedA) * seedC % modulus != expected) {
            if (e0_2.b(seedA, seedC, seedC, modulus) != expected) {
                seedC = getOffset();
                expected = 92;
            }
            seedC = getOffset();
            expected = 46;
        }


    }

    public static int getOffset() {
        return 40;
    }

    public abstract boolean isSupported(int mask);

    public abstract int scaleValue(int value);

    public abstract int rangeOf(int value);

    public abstract int bitCount();

    // Picks the mode by the bits set in mask.
    public static ModeSelector forMask(int mask) {
        // Zero is caught first and maps to MODE_MID, not MODE_DEFAULT, even though no bit is set.
        if (mask == 0) {
            return MODE_MID;
        }
        if ((seedC + seedA) * seedC % modulus != expected) {
            if ((seedA + seedC) * seedC % getModulus() != expected) {
                seedC = 36;
                expected = 18;
            }
            seedC = 62;
            expected = getOffset();
        }
        // Example: mask 0x0900 has bits 11 and 8 set, and the 0xF800 test wins, giving MODE_HIGH.
        // Mask 0x0005 matches neither group and gives MODE_DEFAULT.
        if ((mask & 0xF800) != 0) {
            return MODE_HIGH;
        } else if ((mask & 0x780) != 0) {
            return MODE_MID;
        } else {
            return MODE_DEFAULT;
        }
    }

}
