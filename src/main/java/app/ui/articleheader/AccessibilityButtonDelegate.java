/*
 * Accessibility delegate that lets the base class fill a view's node info and then sets the class
 * name to that of Button. The type code selects a switch branch, but all three branches perform
 * identical steps.
 */
package app.ui.articleheader;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

public final class AccessibilityButtonDelegate extends View.AccessibilityDelegate {

    /**
     * Type code given to the constructor; it only selects a branch, and every value ends in the
     * same behavior.
     */
    public final int type;

    public AccessibilityButtonDelegate(int type) {
        super();
        this.type = type;
    }

    // Every variant announces its host view as a button.
    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        AccessibilityButtonDelegate delegate = this;

        switch (delegate.type) {
            case 0: {
                be.e_2.m(host, "host");
                be.e_2.m(info, "info");
                // The base call runs first, so the class name set on the next line is the final
                // value in the node info.
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
                return;
            }
            case 1: {
                be.e_2.m(host, "host");
                be.e_2.m(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
                return;
            }
            default: {
                be.e_2.m(host, "host");
                be.e_2.m(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
                return;
            }
        }
    }

}
