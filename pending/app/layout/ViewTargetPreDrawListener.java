/*
 * Pre-draw listener whose behaviour depends on a type code. Type 0 calls u(0) on a
 * CoordinatorLayout. Type 1 holds a ViewSizeTracker through a weak reference; once the view has a
 * usable size, it notifies the tracker's pending size callbacks, unregisters the tracker's
 * pre-draw listener and clears the callbacks. Any other type checks a v_2 target's rotation. Every
 * branch returns true, so drawing always goes ahead.
 */
package app.layout;

import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.v_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import sizing.SizeListener;
import sizing.ViewSizeTracker;

public final class ViewTargetPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int type;
    public final Object target;

    /**
     * With this constructor the caller must supply a target that matches the type; type 1 needs a
     * WeakReference to a ViewSizeTracker.
     */
    public ViewTargetPreDrawListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public ViewTargetPreDrawListener(ViewSizeTracker target) {
        this.type = 1;
        // The weak reference lets the tracker be garbage-collected while this listener is still
        // registered, and the type 1 branch then does nothing.
        this.target = new WeakReference<>(target);
    }

    @Override
    public final boolean onPreDraw() {
        switch (type) {
            case 0:
                CoordinatorLayout layout = (CoordinatorLayout) target;
                layout.u(0);
                return true;
            case 1:
                if (Log.isLoggable("ViewTarget", Log.VERBOSE)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }

                final ViewSizeTracker viewTarget = (ViewSizeTracker) ((WeakReference) target).get();
                if (viewTarget != null) {
                    // First see if this view has a size yet.
                    ArrayList<SizeListener> cbs = viewTarget.callbacks;
                    // With no callbacks waiting there is nothing to report, so the size is not
                    // read.
                    if (!cbs.isEmpty()) {
                        final int currentWidth = viewTarget.getCurrentWidth();
                        final int currentHeight = viewTarget.getCurrentHeight();

                        boolean isViewValid = isDimensionValid(currentWidth) && isDimensionValid(currentHeight);

                        // If either dimension is still 0 or negative, nothing changes and the
                        // check repeats on the next pre-draw.
                        if (isViewValid) {
                            notifyCbs(cbs, currentWidth, currentHeight);

                            ViewTreeObserver obs = viewTarget.view.getViewTreeObserver();
                            // removeOnPreDrawListener may only be called on a live observer, so a
                            // dead one is skipped.
                            if (obs.isAlive()) {
                                obs.removeOnPreDrawListener(viewTarget.preDrawListener);
                            }

                            // Clearing the listener reference and the callbacks afterwards means
                            // each callback is notified at most once.
                            viewTarget.preDrawListener = null;
                            cbs.clear();
                        }
                    }
                }
                return true;
            default:
                v_2 impl = (v_2) target;

                float rotation = impl.v.getRotation();
                // Work is done only when the rotation differs from the value stored in o, and the
                // new value is saved first so the same rotation does not trigger it again.
                if (impl.o != rotation) {
                    impl.o = rotation;
                    impl.p();
                }

                return true;
        }
    }

    // A size is usable when it is positive or Integer.MIN_VALUE
    private boolean isDimensionValid(int dimension) {
        // For example, a width of 0 is not usable, but Integer.MIN_VALUE passes.
        return dimension > 0 || dimension == Integer.MIN_VALUE;
    }

    private void notifyCbs(final ArrayList<SizeListener> cbs, final int currentWidth, final int currentHeight) {
        // Iterating over a copy lets a callback change the original list without breaking the
        // loop.
        ArrayList<SizeListener> cbCopy = new ArrayList<>(cbs);

        for (SizeListener cb : cbCopy) {
            cb.onSizeReady(currentWidth, currentHeight);
        }
    }
}
