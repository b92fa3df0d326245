/*
 * Shared name: the crash reporter's logger under another name (debug and error hand on to
 * android.util.Log under its tag).
 */
package logging;

import android.util.Log;

public final class CrashLogger {
    public static final CrashLogger INSTANCE = new CrashLogger();

    private CrashLogger() {
    }

    public void debug(String message, Throwable error) {
        Log.d("FirebaseCrashlytics", message, error);
    }

    public void error(String message, Throwable error) {
        Log.e("FirebaseCrashlytics", message, error);
    }
}
