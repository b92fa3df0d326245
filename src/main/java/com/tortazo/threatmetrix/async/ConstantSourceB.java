/*
 * Key source of the device health module's string decoding: the value the call sites' XOR
 * constants are made against (family 0x1e0ffe).
 */
package com.tortazo.threatmetrix.async;

public final class ConstantSourceB {
    private ConstantSourceB() {
    }

    public static int getValue() {
        return 0x1e0ffe08;
    }
}
