/*
 * Shared name: the SDK logger's holder under a shrunk name; a is the log level that callers read.
 */
package rj;

import android.util.Log;

public final class b_2 {
    public static int a = Log.INFO;

    private b_2() {
    }
}
