/*
 * The middle code-point range of ModeSelector (11 bits). Hidden strings are not decoded: mapping
 * a code point into or out of the range refuses, and the decoder answers an empty string.
 */
package com.tortazo.threatmetrix.rl.auth;

final class ModeMid extends ModeSelector {
    @Override
    public boolean isSupported(int mask) {
        return (mask & 0xF800) == 0 && (mask & 0x780) != 0;
    }

    @Override
    public int scaleValue(int value) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    @Override
    public int rangeOf(int value) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    @Override
    public int bitCount() {
        return 11;
    }
}
