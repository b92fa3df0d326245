/* A FlagSelector range given as an offset code: computeA encodes a raw value, computeB decodes a code. */
package com.tortazo.threatmetrix.tmxsens;

public abstract class OffsetCodec extends FlagSelector {
    public abstract int encode(int x);

    public abstract int decode(int x);

    @Override
    public int computeA(int value) {
        return encode(value);
    }

    @Override
    public int computeB(int value) {
        return decode(value);
    }
}
