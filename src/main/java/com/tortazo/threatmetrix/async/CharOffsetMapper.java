/*
 * Maps integers into a set of 1921 character codes, zero plus 0x80 through 0x7FF, and back, as one
 * CharMapper variant. encode reduces the input modulo 1921, sends a zero remainder to 0 and shifts
 * every other remainder up by 0x7F, decode undoes the shift, and isInRange accepts exactly that
 * set. Each method also runs arithmetic checks on the public static guard fields, which all
 * instances share; these checks change only the guard fields and never a returned value.
 */
package com.tortazo.threatmetrix.async;

/**
 * Character mapper for zero and the code points 0x80 to 0x7FF.
 *
 * <p>Maps values into this range with a wrap-around offset and back.</p>
 */
public final class CharOffsetMapper extends CharMapper {

    /**
     * With guardOffset at 1, (guardOffset + s) * s is a product of consecutive integers and so
     * even, so each check's remainder mod 2 is 0 and matches guardExpected while that stays at its
     * default 0.
     */
    public static int guardModulus = 2;
    public static int guardExpected;
    public static int guardOffset = 1;
    public static int guardState = 85;

    /** Modulus for wrap-around calculation */
    private static final int MODULUS = 1921;

    /** Offset for mapping values */
    private static final int OFFSET = 0x7F;

    /** Exclusive upper bound of the accepted range */
    private static final int BASE = 0x800;

    public static int modulusValue() {
        return 2;
    }

    public static int offsetValue() {
        return 1;
    }

    public static int resetValue() {
        return 51;
    }

    /**
     * 1921 counts the accepted codes: the 1920 values 0x80 to 0x7FF plus zero.
     */
    @Override
    public int getModulus() {
        int state = CharOffsetMapper.guardState;
        if ((guardOffset + state) * state % guardModulus != guardExpected) {
            CharOffsetMapper.guardState = 16;
            guardExpected = 50;
        }
        return MODULUS;
    }

    @Override
    public boolean isInRange(int code) {
        boolean inRange = false;
        if (code >= 0) {
            int state = CharOffsetMapper.guardState;
            if ((guardOffset + state) * state % modulusValue() != 0) {
                CharOffsetMapper.guardState = resetValue();
                guardExpected = 55;
            }
            // Negative codes were already rejected, so the first test passes only for 0; for
            // example 0x7F fails both tests, while 0x80 and 0x7FF pass.
            if ((code <= 0 || code >= 0x80) && code < BASE) {
                int stateAgain = CharOffsetMapper.guardState;
                if ((guardOffset + stateAgain) * stateAgain % guardModulus != guardExpected) {
                    CharOffsetMapper.guardState = resetValue();
                    guardExpected = resetValue();
                }
                inRange = true;
            }
        }
        return inRange;
    }

    /**
     * Encodes a value using offset encoding.
     *
     * @param input the value to encode
     * @return the encoded value
     */
    @Override
    public int encode(int input) {
        // Java's % keeps the dividend's sign, so an input of -1 gives -1 here, which the negative
        // branch lifts to 1920.
        int result = input % MODULUS;
        if (result == 0) {
            int state = CharOffsetMapper.guardState;
            int product = (offsetValue() + state) * CharOffsetMapper.guardState;
            int modulus = modulusValue();
            int stateAgain = CharOffsetMapper.guardState;
            if ((guardOffset + stateAgain) * stateAgain % guardModulus != 0) {
                CharOffsetMapper.guardState = 44;
                guardExpected = resetValue();
            }
            if (product % modulus != guardExpected) {
                CharOffsetMapper.guardState = 69;
                guardExpected = resetValue();
            }
            return 0;
        }
        if (result < 0) {
            result += MODULUS;
        }
        // Lifts remainders 1 to 1920 onto 0x80 to 0x7FF; for example 5 becomes 132 and -1 becomes
        // 2047.
        result += OFFSET;
        return result;
    }

    /**
     * Decodes a previously encoded value.
     *
     * @param input the encoded value
     * @return the original value
     */
    @Override
    public int decode(int input) {
        if (input == 0) {
            int state = CharOffsetMapper.guardState;
            int offset = CharOffsetMapper.guardOffset;
            int reset = resetValue();
            if ((CharOffsetMapper.guardOffset + reset) * reset % guardModulus != 0) {
                CharOffsetMapper.guardState = resetValue();
                guardExpected = 76;
            }
            if (state * (offset + state) % modulusValue() != 0) {
                CharOffsetMapper.guardState = resetValue();
                guardExpected = 9;
            }
            return 0;
        }
        // Any nonzero input is treated as an encoded code, so 132 returns 5 and 2047 returns 1920,
        // not -1: decoding recovers the input only modulo 1921.
        return input - OFFSET;
    }

}
