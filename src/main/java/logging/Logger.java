/*
 * Shared name: a logging facade under another name (d and w hand on to android.util.Log; level is the
 * threshold that callers read).
 */
package logging;

import android.util.Log;

public final class Logger {
    public static int level = Log.INFO;

    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
