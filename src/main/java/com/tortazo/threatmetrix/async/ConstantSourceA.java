/*
 * Key source of the device health module's string decoding: the value the call sites' XOR
 * constants are made against (family 0x7b87bd).
 */
package com.tortazo.threatmetrix.async;

public final class ConstantSourceA {
    private ConstantSourceA() {
    }

    public static int getValue() {
        return 0x7b87bd1b;
    }
}
