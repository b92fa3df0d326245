/*
 * Collects distinct strings taken from SecurityException text in a static set shared across the
 * process. recordError adds under a lock, and getErrors returns a snapshot copy.
 */
package com.tortazo.threatmetrix.rl.auth;

import java.util.HashSet;
import java.util.Set;

public final class ErrorLog {
    private ErrorLog() {
        /* non instantiable */
    }

    private static final String tag = StringDecoder.decodeIndexed("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c7d), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c96));

    /**
     * Guarded by lock; being a HashSet, it keeps a repeated string only once.
     */
    private static Set<String> errors = new HashSet<String>();
    private static final Object lock = new Object();
    public static int getDefaultCode() {
        return 0;
    }
    public static int multiplier = 1;
    public static int stateE = 25;
    public static int modulus = 2;
    static {
        // At the starting values, (1 + 25) * 25 % 2 = 650 % 2 = 0, which equals getDefaultCode(),
        // so stateE and multiplier keep 25 and 1.
        if ((multiplier + stateE) * stateE % modulus != getDefaultCode()) {
            stateE = (81);
            multiplier = (22);
        }
    }

    public static Set<String> getErrors() {
        // A new set on each call, empty when nothing is recorded; changing it never touches the
        // log.
        final Set<String> errsCopy = new HashSet<String>();
        synchronized (lock) {
            if (!errors.isEmpty()) {
                errsCopy.addAll(errors);
            }
        }
        return errsCopy;
    }
    public static void recordError(final Exception err) {
        // Other exception types and null are ignored. Only the text DigestUtils extracts between
        // two decoded markers is stored, and only when non-empty.
        if (err instanceof SecurityException) {
            String extracted = DigestUtils.extractBetween(err.toString(),
                                              StringDecoder.decodeIndexed("", (char) (AuthKeyProviderC.nextKeyPart() ^ 0x33625978), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c9e)), StringDecoder.decodeString("", (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53fa), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x3362593b), (char) (SeedGenerator.nextSeed()
                                                                                                                                                                    ^ 0x52d6be9e)), true);
            if (DigestUtils.isNonEmpty(extracted)) {
                synchronized (lock) {
                    errors.add(extracted);
                }
            }
        }
    }
}
