/*
 * The single-byte (7-bit) range of Utf8Category. Hidden strings are not decoded: mapping a value
 * into or out of the range refuses.
 */
package com.tortazo.threatmetrix.rl.crypto;

final class SingleByteCategory extends Utf8Category {
    @Override
    public int getBoundary() {
        return 0x80;
    }

    @Override
    public boolean isInRange(int i) {
        return (i & 0xFF80) == 0;
    }

    @Override
    public int toOffset(int i) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    @Override
    public int fromOffset(int i) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
