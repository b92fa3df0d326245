/*
 * Key source of the device health module's string decoding: the value the call sites' XOR
 * constants are made against (family 0xce2595).
 */
package com.tortazo.threatmetrix.async;

public final class ConstantSourceC {
    private ConstantSourceC() {
    }

    public static int getValue() {
        return 0xce2595ea;
    }
}
