package com.tortazo.threatmetrix.rl.tmxdevicesecurityhealthmodule;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;
import com.tortazo.threatmetrix.async.ConstantSourceA;
import com.tortazo.threatmetrix.async.ConstantSourceD;
import com.tortazo.threatmetrix.async.ConstantSourceB;
import com.tortazo.threatmetrix.async.ConstantSourceC;

public final class BuildConfig {
    public static final int BUILD_ID = 71;
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decodeString("",
            (char) (ConstantSourceD.getValue() ^ 0x7f2f624b), (char) (ConstantSourceC.getValue() ^ 0xce25953e),
            (char) (ConstantSourceD.getValue() ^ 0x7f2f6294));
    public static final String BUILD_TYPE = StringDecoder.decodeIndexed("",
            (char) (ConstantSourceC.getValue() ^ 0xce2595e0), (char) (ConstantSourceA.getValue() ^ 0x7b87bd13));
    public static final String FULL_VERSION_NAME = StringDecoder.decodeIndexed("",
            (char) (ConstantSourceC.getValue() ^ 0xce259541), (char) (ConstantSourceC.getValue() ^ 0xce2595ee));
    public static final String JNI_FILENAME = StringDecoder.decodeIndexed("",
            (char) (ConstantSourceD.getValue() ^ 0x7f2f6272), (char) (ConstantSourceA.getValue() ^ 0x7b87bd1a));
    public static final String THIRDPARTY_CUSTOMER;

    static {
        // Exception-driven control flow: the value is assigned in the innermost handler.
        int i = 3;
        try {
            while (true) {
                i /= 0;
            }
        } catch (Exception e) {
            try {
                while (true) {
                    int[] array = new int[-1];
                }
            } catch (Exception e1) {
                try {
                    throw null;
                } catch (Exception e2) {
                    THIRDPARTY_CUSTOMER = StringDecoder.decodeString("", (char) (ConstantSourceB.getValue() ^ 0x1e0ffee1),
                            (char) (ConstantSourceA.getValue() ^ 0x7b87bd49),
                            (char) (ConstantSourceC.getValue() ^ 0xce2595ed));
                }
            }
        }
    }
}
