/*
 * Restores a connection banner from saved view state. Mode 0 turns a BrasaRaRendering
 * into a new one whose retry flag and connection state come from savedState, and any other mode
 * replaces only the connection state of a BrasaRaState. Mode 0 hands its state step to a
 * second mapper on the same savedState, so both paths restore the state the same way.
 */
package app.brasara;

import android.os.Parcelable;

import be.e_2;

import util.functions.UnaryFunction;

import zendesk.ui.android.common.connectionbanner.ConnectionBannerView;

public final class BrasaRaStateMapper implements UnaryFunction {

    public final int mode;
    public final Parcelable savedState;

    /**
     * savedState is cast to ConnectionBannerView.SavedState on each invoke, so any other
     * Parcelable fails there.
     */
    public BrasaRaStateMapper(Parcelable savedState, int mode) {
        this.mode = mode;
        this.savedState = savedState;
    }

    @Override
    public Object invoke(Object obj) {

        switch (mode) {
            case 0: {
                BrasaRaRendering connectionbannerrendering = (BrasaRaRendering) obj;
                int i = ConnectionBannerView.w;
                e_2.m(connectionbannerrendering, "brasaRaRendering");
                BrasaRaBuilder connectionbannerbuilder = new BrasaRaBuilder();
                connectionbannerbuilder.messages = connectionbannerrendering.messages;
                connectionbannerbuilder.state = connectionbannerrendering.state;
                connectionbannerbuilder.showRetry = ((ConnectionBannerView.SavedState) this.savedState).getShowRetry();
                // Example: (Disconnected, 1, 2, 3) with a saved Connected state becomes
                // (Connected, 1, 2, 3), because the colors always come from the input.
                connectionbannerbuilder.state = (BrasaRaState) new BrasaRaStateMapper(this.savedState, 1).invoke(connectionbannerbuilder.state);
                return new BrasaRaRendering(connectionbannerbuilder);
            }
            default: {
                BrasaRaState connectionbannerstate = (BrasaRaState) obj;
                int i = ConnectionBannerView.w;
                e_2.m(connectionbannerstate, "it");
                ConnectionState connectionstate = ((ConnectionBannerView.SavedState) this.savedState).getConnectionState();
                e_2.m(connectionstate, "connectionState");
                return new BrasaRaState(connectionstate, connectionbannerstate.labelColor, connectionbannerstate.backgroundColor, connectionbannerstate.successBackgroundColor);
            }
        }
    }

}
