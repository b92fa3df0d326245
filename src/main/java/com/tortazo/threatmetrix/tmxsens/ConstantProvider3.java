/*
 * Key source of the sensors module's string decoding: the value the call sites' XOR constants are
 * made against (family 0x5da27d).
 */
package com.tortazo.threatmetrix.tmxsens;

public final class ConstantProvider3 {
    private ConstantProvider3() {
    }

    public static int getValue() {
        return 0x5da27d40;
    }
}
