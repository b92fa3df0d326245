/*
 * Key source of the device health module's string decoding: the value the call sites' XOR
 * constants are made against (family 0x7f2f62).
 */
package com.tortazo.threatmetrix.async;

public final class ConstantSourceD {
    private ConstantSourceD() {
    }

    public static int getValue() {
        return 0x7f2f6296;
    }
}
