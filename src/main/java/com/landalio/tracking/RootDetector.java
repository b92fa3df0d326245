/* Whether the device is rooted: a test-keys build, or an su binary on one of the usual paths. */
package com.landalio.tracking;

import android.content.Context;
import android.os.Build;

import java.io.File;

public final class RootDetector {
    private RootDetector() {
    }

    public static final class RootChecker {
        private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su",
            "/data/local/bin/su", "/data/local/su", "/su/bin/su",
        };

        private RootChecker() {
        }

        public static boolean isRooted(Context context) {
            if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
                return true;
            }
            for (String path : SU_PATHS) {
                if (new File(path).exists()) {
                    return true;
                }
            }
            return false;
        }
    }
}
