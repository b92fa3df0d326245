/*
 * The default code-point range of ModeSelector (7 bits). Hidden strings are not decoded: mapping
 * a code point into or out of the range refuses, and the decoder answers an empty string.
 */
package com.tortazo.threatmetrix.rl.auth;

final class ModeDefault extends ModeSelector {
    @Override
    public boolean isSupported(int mask) {
        return (mask & 0xFF80) == 0;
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
        return 7;
    }
}
