/*
 * Hands out SecureRandom longs with fixed bits forced: bit 41 follows a one-way switch that
 * dbAction turns on, while bit 20 and one caller-chosen bit are always cleared.
 */
package com.tortazo.threatmetrix.tmxsens;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RandomBitProvider {
    public static int flagOne = 1;
    public static int counterA;
    public static int counterB;
    private static final AtomicBoolean disabledFlag;
    private static final SecureRandom randomSource;

    static {
        counterB = 37;
        counterA = 2;
        // The loop always throws; initialisation happens in the handler.
        try {
            while (true) {
                int[] probe = new int[-1];
            }
        } catch (Exception e) {
            counterB = 53;
            disabledFlag = new AtomicBoolean(false);
            randomSource = new SecureRandom();
        }
    }

    private RandomBitProvider() {}

    public static void dbAction() {
        // Nothing in this class resets the flag, so once set it stays set for the life of the
        // class.
        disabledFlag.set(true);
    }

    public static Long nextRandomLong(int shift) {
        int dividend = 5;
        // The loop always throws; the result is built in the handler.
        try {
            while (true) {
                dividend /= 0;
            }
        } catch (Exception e) {
            counterB = 13;
            long source = randomSource.nextLong();
            // Bit 41 is set once dbAction has run and cleared before that; because Java masks a
            // long shift count to its low six bits, shift 64 clears bit 0 and shift -1 clears bit
            // 63.
            return (disabledFlag.get() ? source | 0x20000000000L : source & ~0x20000000000L) & ~0x100000L
                    & ~(1L << shift);
        }
    }
}
