/*
 * Pairs a bitmap with its extras map as a value type, with equality, hashing and text output over
 * both fields.
 */
package app.cache;

import android.graphics.Bitmap;

import androidx.compose.ui.graphics.vector.e0_2;

import be.e_2;

import java.util.Map;

public final class BitmapValue {

    public final Bitmap bitmap;

    public final Map extras;

    public BitmapValue(Bitmap bitmap, Map extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof BitmapValue) {
            Bitmap otherBitmap = ((BitmapValue) other).bitmap;
            if (e_2.g(this.bitmap, otherBitmap) && e_2.g(this.extras, ((BitmapValue) other).extras)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * bitmap hash + extras hash, agreeing with equals, which compares the same
        // two fields.
        return this.extras.hashCode() + (this.bitmap.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Builds the "Value(bitmap=..., extras=" prefix and passes it, the extras and ')' to
        // e0_2.t.
        return e0_2.t(new StringBuilder("Value(bitmap=").append(this.bitmap).append(", extras="), this.extras, ')');
    }
}
