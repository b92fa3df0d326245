/*
 * Tracks one pending exposure-compensation request for camera a: its completer e and its listener
 * f. a() cancels that request by failing e with OperationCanceledException and detaching f from
 * the camera through z. Both are set to null afterwards, so a second call does nothing.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.CameraControl;

import java.util.concurrent.Executor;

public final class j2_2 {
    public final p_2 a;
    public boolean d = false;
    public androidx.concurrent.futures.b_2 e;
    public final Executor c;
    public i2_2 f;
    public final k2_2 b;

    public j2_2(p_2 camera, androidx.camera.camera2.internal.compat.o_2 cameraCompat, androidx.camera.core.impl.utils.executor.k_2 executor) {
        this.a = camera;
        this.b = new k2_2(cameraCompat);
        this.c = executor;
    }

    public final void a() {
        androidx.concurrent.futures.b_2 completer = this.e;
        if (completer != null) {
            completer.d(new CameraControl.OperationCanceledException("Cancelled by another setExposureCompensationIndex()"));
            this.e = null;
        }
        i2_2 listener = this.f;
        if (listener != null) {
            this.a.z(listener);
            this.f = null;
        }
    }
}
