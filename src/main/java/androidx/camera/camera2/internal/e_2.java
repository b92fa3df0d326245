/*
 * Camcorder profile queries by camera id and quality; j1_2 answers them from the platform
 * CamcorderProfile API.
 */
package androidx.camera.camera2.internal;

import android.media.CamcorderProfile;

public interface e_2 {
    CamcorderProfile a(int cameraId, int quality);

    boolean b(int cameraId, int quality);
}
