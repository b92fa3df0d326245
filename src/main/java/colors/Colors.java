/*
 * Colour helpers of the message cells: faded gives the lighter tone a message shows while it is
 * still being sent.
 */
package colors;

import android.graphics.Color;

public final class Colors {
    private Colors() {
    }

    /** The colour at 66 % of its opacity. */
    public static int faded(int color) {
        return Color.argb(Math.round(Color.alpha(color) * 0.66f), Color.red(color), Color.green(color), Color.blue(color));
    }
}
