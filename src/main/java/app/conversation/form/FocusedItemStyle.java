/*
 * How a select field's option row looks while it has accessibility focus: its focused background
 * (AccessibilityFocusDelegate swaps it in and out).
 */
package app.conversation.form;

import android.graphics.drawable.Drawable;

public final class FocusedItemStyle {
    public final Drawable focusedBackground;

    public FocusedItemStyle(Drawable focusedBackground) {
        this.focusedBackground = focusedBackground;
    }
}
