/*
 * Hierarchy listener installed on a CoordinatorLayout that forwards child add and remove events to
 * the listener held in the layout's K field, when one is set. Removal first calls layout.u(2) and
 * only then forwards the event.
 */
package app.layout;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public final CoordinatorLayout layout;

    public CoordinatorHierarchyListener(CoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ViewGroup.OnHierarchyChangeListener
                onHierarchyChangeListener = this.layout.K;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        // This call happens before forwarding, so the layout's own handling runs before the
        // forwarded listener sees the removal.
        layout.u(2);
        ViewGroup.OnHierarchyChangeListener
                onHierarchyChangeListener = this.layout.K;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
