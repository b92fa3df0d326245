/*
 * Shows or hides a ButtonBannerView when run, so a visibility change can be passed to anything
 * that accepts a Runnable.
 */
package zendesk.ui.android.common.buttonbanner;

import android.view.View;

public final class ButtonBannerVisibilityRunnable implements Runnable {

    // 0 shows the banner, any other value hides it.
    public final int variant;
    public final ButtonBannerView view;

    public ButtonBannerVisibilityRunnable(ButtonBannerView buttonBannerView, int variant) {
        this.variant = variant;
        this.view = buttonBannerView;
    }

    @Override
    public final void run() {
        int i = this.variant;
        View buttonBannerView = this.view;
        switch (i) {
            case 0:
                buttonBannerView.setVisibility(View.VISIBLE);
                return;
            default:
                // GONE also removes the banner's space from the layout instead of only hiding it.
                buttonBannerView.setVisibility(View.GONE);
                return;
        }
    }
}
