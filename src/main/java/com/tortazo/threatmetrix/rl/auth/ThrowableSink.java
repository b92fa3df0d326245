/*
 * Holds public static int fields, a handler that ignores the Throwable it receives, and a getter
 * returning 48.
 */
package com.tortazo.threatmetrix.rl.auth;

public class ThrowableSink {
    public static int sizeSeed = 88;
    public static int unitA = 1;
    public static int twoB = 2;
    public static int unusedCounter;

    public static void handleThrowable(Throwable t) {
        // no-op sink for Throwable
    }

    public static int getFortyEight() {
        return 48;
    }
}
