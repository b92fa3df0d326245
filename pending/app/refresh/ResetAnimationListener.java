/*
 * When the animation it listens to ends, it builds a fresh 150 ms ResetPositionAnimation into the
 * layout's U and starts it on the layout's M; the start and repeat events are ignored.
 */
package app.refresh;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ResetAnimationListener implements Animation.AnimationListener {
    public final SwipeRefreshLayout layout;

    public ResetAnimationListener(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        SwipeRefreshLayout swipeRefreshLayout = this.layout;
        // U is replaced on every end event, so each run starts a new instance and does not reuse
        // the previous one.
        swipeRefreshLayout.U = new ResetPositionAnimation(swipeRefreshLayout, 1);
        swipeRefreshLayout.U.setDuration(150L);
        ProgressCircleView circleView = swipeRefreshLayout.M;
        // The listener field is nulled and any running animation cleared before the new one starts
        // on the same view.
        circleView.animationListener = null;
        circleView.clearAnimation();
        SwipeRefreshLayout swipeRefreshLayout2 = this.layout;
        swipeRefreshLayout2.M.startAnimation(swipeRefreshLayout2.U);
    }
}
