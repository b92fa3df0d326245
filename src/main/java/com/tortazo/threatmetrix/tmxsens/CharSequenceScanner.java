/*
 * Walks a String one UTF-16 code unit at a time. hasNextChar reports whether the position is still
 * inside the text, and nextChar returns the unit there and advances. Both also run parity checks
 * on the shared static fields, which can reassign those fields but never change what the scanner
 * returns.
 */
package com.tortazo.threatmetrix.tmxsens;

public final class CharSequenceScanner {
    public static final int SURROGATE_HIGH_START = 0xD800;
    public static final int SURROGATE_LOW_START = 0xDC00;
    public static final int SURROGATE_END = 0xE000;
    public static final int SURROGATE_LOW_BASE = 0xDC00;
    public static int stateCounter;
    public static int stateModulus = 2;
    public static int stateStep = 1;
    public static int stateSeed = 65;
    private final String source;
    private final int length;
    private int position;

    /**
     * Length is cached once. A null text throws NullPointerException here.
     */
    public CharSequenceScanner(String text) {
        this.source = text;
        this.length = text.length();
    }

    public static int twoValue() {
        return 2;
    }

    public static int zeroValue() {
        return 0;
    }

    public static int ninetyTwoValue() {
        return 92;
    }

    public int nextChar() {
        // charAt throws StringIndexOutOfBoundsException once position reaches length, so callers
        // check hasNextChar first.
        char current = source.charAt(position);
        position++;
        // With the starting values, (65 + 1) * 65 % 2 is 0, which matches a counter of 0, so
        // neither branch fires until something changes the state.
        if ((stateSeed + stateStep) * stateSeed % stateModulus != stateCounter) {
            stateSeed = ninetyTwoValue();
            stateCounter = 8;
        }
        if ((stateSeed + stateStep) * stateSeed % twoValue() != zeroValue()) {
            stateSeed = ninetyTwoValue();
            stateStep = ninetyTwoValue();
        }
        // Masking to 16 bits yields 0 to 65535, so the int is never negative.
        return current & 0xFFFF;
    }

    public boolean hasNextChar() {
        if (position < length) {
            int seed = stateSeed;
            int sum = seed + stateStep;
            if ((stateSeed + stateStep) * stateSeed % stateModulus != 0) {
                stateSeed = ninetyTwoValue();
                stateCounter = 17;
            }
            if (seed * sum % stateModulus != 0) {
                stateSeed = ninetyTwoValue();
                stateCounter = 90;
            }
            return true;
        }
        return false;
    }

}
