/*
 * Key source of the sensors module's string decoding: the value the call sites' XOR constants are
 * made against (family 0x8bfdf9).
 */
package com.tortazo.threatmetrix.tmxsens;

public final class ConstantProvider1 {
    private ConstantProvider1() {
    }

    public static int getValue() {
        return 0x8bfdf9ac;
    }
}
