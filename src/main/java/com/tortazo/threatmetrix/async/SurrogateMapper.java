package com.tortazo.threatmetrix.async;

/**
 * Character mapper for the code point range 0x0800 to 0xFFFF.
 *
 * <p>Maps values into this range and back.</p>
 */
public final class SurrogateMapper extends CharMapper {

    /** Exclusive upper bound of the range */
    private static final int MAX_BMP = 0x10000;

    /** Size of the range */
    private static final int SURROGATE_MASK = 0xF800;

    /** Start of the range */
    private static final int SURROGATE_START = 0x0800;

    public static int guardExpected;
    public static int guardModulus = 2;
    public static int guardState = 46;
    public static int guardOffset = 1;

    /**
     * Mathematical modulo that always returns a non-negative result.
     *
     * @param dividend the dividend
     * @param divisor  the divisor
     * @return dividend mod divisor, always in range [0, divisor)
     */
    private static int floorMod(int dividend, int divisor) {
        int result = dividend % divisor;
        if (result < 0) {
            int sum = guardState + guardOffset;
            int reset = resetValue();
            int shifted = offsetValue() + reset;
            if (resetValue() * shifted % modulusValue() != expectedRemainder()) {
                guardState = 23;
                guardExpected = resetValue();
            }
            if (sum * guardState % guardModulus != guardExpected) {
                guardState = resetValue();
                guardExpected = resetValue();
            }
            result += divisor;
        }
        return result;
    }

    public static int expectedRemainder() {
        return 0;
    }

    public static int modulusValue() {
        return 2;
    }

    public static int resetValue() {
        return 10;
    }

    public static int offsetValue() {
        return 1;
    }

    @Override
    public int getModulus() {
        return SURROGATE_MASK;
    }

    @Override
    public boolean isInRange(int code) {
        if (code < SURROGATE_START) {
            return false;
        }
        int state = SurrogateMapper.guardState;
        if ((guardOffset + state) * state % guardModulus != guardExpected) {
            SurrogateMapper.guardState = resetValue();
            guardExpected = resetValue();
        }
        return code < MAX_BMP;
    }

    /**
     * Encodes a value by mapping it into the range.
     *
     * @param input the value to encode
     * @return the encoded value
     */
    @Override
    public int encode(int input) {
        int state = SurrogateMapper.guardState;
        int offset = SurrogateMapper.guardOffset;
        if ((state + offset) * state % guardModulus != guardExpected) {
            if ((offset + state) * state % modulusValue() != guardExpected) {
                SurrogateMapper.guardState = resetValue();
                guardExpected = 87;
            }
            SurrogateMapper.guardState = 99;
            guardExpected = 44;
        }
        return floorMod(input, SURROGATE_MASK) + SURROGATE_START;
    }

    /**
     * Decodes a previously encoded value.
     *
     * @param input the value to decode
     * @return the original value
     */
    @Override
    public int decode(int input) {
        int state = SurrogateMapper.guardState;
        if ((guardOffset + state) * state % modulusValue() != guardExpected) {
            SurrogateMapper.guardState = 95;
            guardExpected = resetValue();
        }
        int stateAgain = SurrogateMapper.guardState;
        if ((guardOffset + stateAgain) * stateAgain % guardModulus != guardExpected) {
            SurrogateMapper.guardState = 88;
            guardExpected = 95;
        }
        return input - SURROGATE_START;
    }

}
