/*
 * The image cell's placeholder while its image loads: a rounded shape in the cell's colour.
 */
package app.drawable;

import android.graphics.drawable.GradientDrawable;

public final class ChoiceFieldState extends GradientDrawable {
    public ChoiceFieldState(int color, float radius) {
        setColor(color);
        setCornerRadius(radius);
    }
}
