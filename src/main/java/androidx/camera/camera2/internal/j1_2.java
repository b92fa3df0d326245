/*
 * Answers camcorder profile queries by passing the camera id and quality straight to the platform
 * CamcorderProfile API.
 */
package androidx.camera.camera2.internal;

import android.media.CamcorderProfile;

public final class j1_2 implements e_2 {
    @Override
    public final CamcorderProfile a(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }

    @Override
    public final boolean b(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }
}
