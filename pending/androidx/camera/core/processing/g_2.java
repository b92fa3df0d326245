/*
 * Runs a small action chosen by kind. Kinds 0 and 1 do nothing, which suits their use as the
 * second argument d_2 passes to a processor's e method. Kind 2 touches a receiver class, and any
 * other kind throws a test crash.
 */
package androidx.camera.core.processing;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import io.flutter.plugins.firebase.crashlytics.FirebaseCrashlyticsTestCrash;

public final class g_2 implements Runnable {
    public final int c;
    public g_2(int kind) {
        this.c = kind;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 0:
                return;
            case 1:
                return;
            case 2: {
                // Reads the static field only for the side effect of loading the receiver class.
                int unused = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            // Any kind other than 0, 1 or 2 reaches this throw, negative kinds included.
            default:
                throw new FirebaseCrashlyticsTestCrash();
        }
    }
}
