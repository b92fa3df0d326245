package com.tortazo.threatmetrix.rl.tmxauthenticationmodule;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;
import com.tortazo.threatmetrix.rl.auth.RandomStateGenerator;
import com.tortazo.threatmetrix.rl.auth.AuthKeyProviderA;
import com.tortazo.threatmetrix.rl.auth.AuthKeyProviderC;
import com.tortazo.threatmetrix.rl.auth.SeedGenerator;

public final class BuildConfig {

    public static final int BUILD_ID = 71;

    public static final boolean DEBUG = false;

    public static int modulus = 2;

    public static final String LIBRARY_PACKAGE_NAME;

    public static int checkValue;

    public static int addend;

    public static final String BUILD_TYPE;

    public static final String FULL_VERSION_NAME;

    public static final String JNI_FILENAME;

    public static final String THIRDPARTY_CUSTOMER;

    static {
        checkValue = 66;
        addend = 1;
        LIBRARY_PACKAGE_NAME = StringDecoder.decodeString("", (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53b2), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c20), (char) (SeedGenerator.nextSeed() ^ 0x52d6be9e));
        char buildTypeFirst = (char) (AuthKeyProviderC.nextKeyPart() ^ 0x33625907);
        int state = RandomStateGenerator.seedValue();
        int value = checkValue;
        // Integrity check; it only touches the check counters.
        if ((addend + value) * value % modulus != 0) {
            checkValue = computeCheckValue();
            addend = computeCheckValue();
        }
        BUILD_TYPE = StringDecoder.decodeString("", buildTypeFirst, (char) (state ^ 0x9ebb536d), (char) (SeedGenerator.nextSeed() ^ 0x52d6be9b));
        FULL_VERSION_NAME = StringDecoder.decodeString("", (char) (SeedGenerator.nextSeed() ^ 0x52d6be87), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884cef), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c97));
        JNI_FILENAME = StringDecoder.decodeIndexed("", (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53d2), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c94));
        THIRDPARTY_CUSTOMER = StringDecoder.decodeString("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c79), (char) (SeedGenerator.nextSeed() ^ 0x52d6bed9), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a3));
    }

    public static int computeCheckValue() {
        return 71;
    }

}
