/*
 * Gives the pager's navigation buttons a single View.OnClickListener type. The selector stored at
 * construction decides whether a click goes to the view's next-click or previous-click static
 * handler, together with the clicked view.
 */
package com.valrenix.components.ui.pager;

import android.view.View;

public final class NavigationButtonsClickListener implements View.OnClickListener {
    public final int which;
    public final NavigationButtonsView navigationButtonsView;

    public NavigationButtonsClickListener(NavigationButtonsView navigationButtonsView, int which) {
        this.which = which;
        this.navigationButtonsView = navigationButtonsView;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 goes to the next handler, and every other value, not just 1, falls through to
        // the previous handler.
        switch (this.which) {
            case 0:
                navigationButtonsView.onNextClick$Yuno_release(view);
                return;
            default:
                navigationButtonsView.onPreviousClick$Yuno_release(view);
                return;
        }
    }
}
