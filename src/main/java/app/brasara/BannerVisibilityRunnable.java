/*
 * Runnable that sets a ConnectionBannerView's visibility when run: mode 0 makes it VISIBLE, and
 * any other mode makes it GONE, which also frees its layout space. The mode is fixed at
 * construction, so one instance always applies the same change.
 */
package app.brasara;

import android.view.View;

import zendesk.ui.android.common.connectionbanner.ConnectionBannerView;

public final class BannerVisibilityRunnable implements Runnable {
    public final ConnectionBannerView view;

    public final int mode;

    public BannerVisibilityRunnable(ConnectionBannerView brasaRaView, int mode) {
        this.mode = mode;
        this.view = brasaRaView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                int i = ConnectionBannerView.w;
                view.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                int i = ConnectionBannerView.w;
                view.setVisibility(View.GONE);
                break;
            }
        }
    }
}
