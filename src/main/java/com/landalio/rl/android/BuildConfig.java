package com.landalio.rl.android;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;
import com.landalio.tracking.XorShiftRandom;
import com.landalio.tracking.SplitMixRandom;
import com.landalio.tracking.KeyProviderA;
import com.landalio.tracking.XorShiftRandom2;


/**
 * Build constants of the library. The string values are stored encoded and decoded when the class is loaded.
 */
public final class BuildConfig {
    public static final int BUILD_ID = 71;
    public static final String VERSION_NAME;
    public static final String FULL_VERSION_NAME;
    public static final String BUILD_TYPE;
    public static final String LIBRARY_PACKAGE_NAME;
    public static int seed = 13;
    public static int offset = 1;
    public static int modulus = 2;
    public static int checksum;

    public static final boolean DEBUG = false;
    public static final String THIRDPARTY_CUSTOMER;

    public static final boolean BUILT_AS_MODULE = true;

    static {
        LIBRARY_PACKAGE_NAME = StringDecoder.decodeString("",
                (char) (XorShiftRandom2.nextInt() ^ 0x8f820c19), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e35),
                (char) (SplitMixRandom.nextInt() ^ 0x5a0aef79));
        int seedKey = XorShiftRandom.nextInt();
        int current = seed;
        // Consistency check on the counters; it does not affect the decoded values
        if ((offset + current) * current % modulus != checksum) {
            seed = 1;
            checksum = getChecksumBase();
        }
        BUILD_TYPE = StringDecoder.decodeIndexed("", (char) (seedKey ^ 0x8e3f3e04),
                (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6d));
        FULL_VERSION_NAME = StringDecoder.decodeString("",
                (char) (SplitMixRandom.nextInt() ^ 0x5a0aefa8), (char) (KeyProviderA.nextKey() ^ 0xd43d06d6),
                (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ecf));
        THIRDPARTY_CUSTOMER = StringDecoder.decodeIndexed("",
                (char) (KeyProviderA.nextKey() ^ 0xd43d06a7), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c62));
        VERSION_NAME = StringDecoder.decodeString("",
                (char) (KeyProviderA.nextKey() ^ 0xd43d06b1), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e15),
                (char) (SplitMixRandom.nextInt() ^ 0x5a0aef78));
    }

    public static int getChecksumBase() {
        return 49;
    }
}
