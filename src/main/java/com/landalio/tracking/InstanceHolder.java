/*
 * Lazily creates one ActivityTracker and hands it out as the shared LandaLioListener, writing a
 * log entry the first time it is built. The static initializer and getInstance share the public
 * counters scratch, initialOne and modulusTwo. Creation and the log call run only while instance
 * is still null.
 */
package com.landalio.tracking;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import com.landalio.rl.android.LogBridge;

public class InstanceHolder {

    public static int scratch = 32;
    public static int initialOne = 1;
    public static int modulusTwo = 2;

    static {
        // Both thrown exceptions are always caught
        try {
            throw null;
        } catch (Exception ex) {
            scratch = 23;
            try {
                throw null;
            } catch (Exception ignored) {
                scratch = fixedNinety();
            }
        }
    }

    public static int fixedNinety() {
        return 90;
    }

    private InstanceHolder() {
    }

    /**
     * Public and non-final, so code elsewhere can replace or clear the shared listener without
     * going through getInstance.
     */
    public static LandaLioListener instance = null;

    /**
     * Because the method is static and synchronized, threads that call it at the same moment on
     * first use still see a single tracker. Only the call that builds it writes the log entry.
     */
    public static synchronized LandaLioListener getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
            String first = StringDecoder.decodeString("",
                    (char) (KeyProviderA.nextKey() ^ 0xd43d0623),
                    (char) (KeyProviderA.nextKey() ^ 0xd43d06f9),
                    (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6b));
            StringBuilder builder = new StringBuilder();
            char firstChar = (char) (KeyProviderA.nextKey() ^ 0xd43d0674);
            int secondKey = XorShiftRandom2.nextInt();
            if ((initialOne + scratch) * scratch % modulusTwo != 0) {
                scratch = fixedNinety();
                initialOne = 80;
            }
            // Appending instance to the builder takes the tracker's toString output as the tail of
            // the logged message.
            LogBridge.i(first,
                    builder.append(StringDecoder.decodeIndexed("", firstChar, (char) (secondKey ^ 0x8f820c68)))
                    .append(instance).toString());
        }
        return instance;
    }
}
