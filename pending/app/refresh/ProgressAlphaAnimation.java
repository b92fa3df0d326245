/*
 * Animates the layout's S alpha by interpolating in a straight line between two fixed values given
 * to the constructor; the Animation framework calls applyTransformation with the interpolated time
 * on every frame.
 */
package app.refresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ProgressAlphaAnimation extends Animation {
    public final SwipeRefreshLayout swipeLayout;
    public final int startAlpha;
    public final int endAlpha;

    public ProgressAlphaAnimation(SwipeRefreshLayout swipeLayout,
                                          int startAlpha,
                                          int endAlpha) {
        super();
        this.swipeLayout = swipeLayout;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    // Fades the progress drawable from startAlpha to endAlpha.
    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        SwipeRefreshLayout swipeRefreshLayout = this.swipeLayout;
        int alpha = this.startAlpha;
        // The cast to int drops the fraction, so with startAlpha 76, endAlpha 255 and time 0.5 the
        // value is 76 + 179 * 0.5 = 165.5, and 165 is set.
        swipeRefreshLayout.S.setAlpha((int)((float)alpha + (float)(this.endAlpha - alpha) * interpolatedTime));
    }
}
