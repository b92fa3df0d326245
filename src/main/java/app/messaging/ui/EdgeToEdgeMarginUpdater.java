/*
 * Function object that sets the end margin of a view's layout params to the fixed value given at
 * construction.
 */
package app.messaging.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class EdgeToEdgeMarginUpdater implements util.functions.UnaryFunction {

    public final int marginEnd;

    public EdgeToEdgeMarginUpdater(int marginEnd) {
        this.marginEnd = marginEnd;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only LinearLayout.LayoutParams are accepted, and params of any other type make this cast
        // throw ClassCastException. setMarginEnd is layout-direction aware, so it sets the right
        // margin in left-to-right layouts and the left margin in right-to-left ones.
        ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams)obj;
        be.e_2.m(params, "$this$edgeToEdge");
        params.setMarginEnd(this.marginEnd);
        return ee.i0_2.a;
    }
}
