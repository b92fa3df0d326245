/*
 * Colour helpers of the message cells.
 */
package util.color;

import android.graphics.Color;

public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour with its opacity multiplied by factor. */
    public static int adjustAlpha(float factor, int color) {
        return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }

    /** The colour, or null when it is 0 (no colour set). */
    public static Integer asColorOrNull(int color) {
        return color == 0 ? null : Integer.valueOf(color);
    }
}
