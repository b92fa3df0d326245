package com.tortazo.threatmetrix.rl.tmxbehaviosecmodule;

import com.tortazo.threatmetrix.rl.crypto.XorShift128Random;
import com.tortazo.threatmetrix.rl.crypto.ShiftMixRandom;
import com.tortazo.threatmetrix.rl.crypto.BhsKeyProviderC;
import com.tortazo.threatmetrix.rl.crypto.BhsKeyProviderD;
import com.tortazo.threatmetrix.rl.auth.StringDecoder;

public final class BuildConfig {

    public static final int BUILD_ID = 71;

    public static final boolean DEBUG = false;

    public static int addend;

    public static final String LIBRARY_PACKAGE_NAME;

    public static final String BUILD_TYPE;

    public static final String FULL_VERSION_NAME;

    public static final String THIRDPARTY_CUSTOMER;

    public static int checkValue;

    public static int checkRemainder;

    public static final String VERSION_NAME;

    static {
        checkValue = 62;
        addend = 1;
        LIBRARY_PACKAGE_NAME = StringDecoder.decodeString("", (char) (ShiftMixRandom.nextInt() ^ 0x15a6c60), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673a3), (char) (XorShift128Random.nextInt() ^ 0xd729811a));
        BUILD_TYPE = StringDecoder.decodeString("", (char) (ShiftMixRandom.nextInt() ^ 0x15a6cf3), (char) (ShiftMixRandom.nextInt() ^ 0x15a6c6c), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67321));
        FULL_VERSION_NAME = StringDecoder.decodeIndexed("", (char) (XorShift128Random.nextInt() ^ 0xd729811a), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6732d));
        THIRDPARTY_CUSTOMER = StringDecoder.decodeString("", (char) (XorShift128Random.nextInt() ^ 0xd72981d0), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67338), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ced));
        String versionName = StringDecoder.decodeString("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6ba), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab60b), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c8));
        int value = checkValue;
        // Integrity check; it only touches the check counters.
        if ((addend + value) * value % computeModulus() != checkRemainder) {
            checkValue = 75;
            checkRemainder = 55;
        }
        VERSION_NAME = versionName;
    }

    public static int computeModulus() {
        return 2;
    }
}
