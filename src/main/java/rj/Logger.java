/*
 * Shared name: the SDK logger under another name; logLevel is the log level that callers read.
 */
package rj;

import android.util.Log;

public final class Logger {
    public static int logLevel = Log.INFO;

    private Logger() {
    }
}
