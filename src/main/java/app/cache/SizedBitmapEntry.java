/*
 * Holds a bitmap, its extras map and an int size together, all fixed at construction.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

public final class SizedBitmapEntry {
    public final Bitmap bitmap;
    public final Map extras;
    public final int size;

    public SizedBitmapEntry(Bitmap bitmap, Map extras, int size) {
        this.bitmap = bitmap;
        this.extras = extras;
        this.size = size;
    }
}
