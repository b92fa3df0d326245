/*
 * A LinearSmoothScroller that snaps the target to the start of the list on both axes (snap preference -1), made from the log's context.
 */
package app.messagelog;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class NoOffsetHelper extends LinearSmoothScroller {

    @Override
    public int getHorizontalSnapPreference() {
        return -1;
    }

    @Override
    public int getVerticalSnapPreference() {
        return -1;
    }

    public NoOffsetHelper(Context context) {
        super(context);
    }
}
