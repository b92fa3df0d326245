/*
 * Shared name: androidx.core.content.ContextCompat under a shrunk name (a checkSelfPermission,
 * d registerReceiver for a receiver not exported to other apps; a is a static holder that callers
 * read and drop).
 */
package androidx.core.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class b_2 {
    public static final Object a = new Object();

    private b_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static Intent d(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
