/*
 * Shared name: coil's internal Utils (coil.util.-Utils, which Java cannot name) under a shrunk name;
 * only VALID_TRANSFORMATION_CONFIGS is read, with coil's value.
 */
package coil.util;

import android.graphics.Bitmap;
import android.os.Build;

public final class i_2 {
    public static final Bitmap.Config[] a = Build.VERSION.SDK_INT >= 26
            ? new Bitmap.Config[] {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16}
            : new Bitmap.Config[] {Bitmap.Config.ARGB_8888};
}
