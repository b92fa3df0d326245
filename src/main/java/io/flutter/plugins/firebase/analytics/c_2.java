/*
 * A shrunk lambda group: kind 5 is the end notifier of a device profiling run, which answers
 * the Flutter result with the run's session id on the main thread.
 */
package io.flutter.plugins.firebase.analytics;

import android.os.Handler;
import android.os.Looper;

import com.tortazo.threatmetrix.rl.TMXEndNotifier;
import com.tortazo.threatmetrix.rl.TMXProfiling;

import wd.u_2;

public final class c_2 implements TMXEndNotifier {
    private final Object target;
    private final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void complete(TMXProfiling.Result result) {
        if (kind != 5) {
            throw new UnsupportedOperationException("kind " + kind);
        }
        String sessionId = result.getSessionID();
        new Handler(Looper.getMainLooper()).post(() -> ((u_2) target).a(sessionId));
    }
}
