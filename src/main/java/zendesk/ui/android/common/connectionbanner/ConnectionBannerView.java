/*
 * The banner that tells the connection state of the conversation: shown while disconnected or
 * reconnecting (a tap retries when the rendering allows it), shown briefly on reconnection, hidden
 * while connected. render takes a function from the current BrasaRaRendering to the next one.
 */
package zendesk.ui.android.common.connectionbanner;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.brasara.BannerVisibilityRunnable;
import app.brasara.BrasaRaBuilder;
import app.brasara.BrasaRaRendering;
import app.brasara.BrasaRaStateMapper;
import app.brasara.ConnectedState;
import app.brasara.ConnectionState;
import app.brasara.DisconnectedState;
import app.brasara.ReconnectedState;

import util.functions.UnaryFunction;

public final class ConnectionBannerView extends FrameLayout {
    public static int w;

    public BrasaRaRendering rendering = new BrasaRaRendering(new BrasaRaBuilder());
    public final TextView labelView;

    public ConnectionBannerView(Context context) {
        this(context, null);
    }

    public ConnectionBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelView = new TextView(context);
        labelView.setGravity(Gravity.CENTER);
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(View.GONE);
    }

    /** Renders the rendering that the function makes of the current one. */
    public final void render(UnaryFunction renderingUpdate) {
        rendering = (BrasaRaRendering) renderingUpdate.invoke(rendering);
        ConnectionState connectionState = rendering.state.connectionState;
        boolean connected = connectionState instanceof ConnectedState || connectionState instanceof ReconnectedState;
        labelView.setText(connectionState.label);
        labelView.setTextColor(rendering.state.labelColor);
        setBackgroundColor(connected ? rendering.state.successBackgroundColor : rendering.state.backgroundColor);
        boolean retry = rendering.showRetry && connectionState instanceof DisconnectedState;
        setOnClickListener(retry ? v -> rendering.messages.invoke() : null);
        setClickable(retry);
        if (connectionState instanceof ConnectedState) {
            post(new BannerVisibilityRunnable(this, 1));
        } else if (connectionState instanceof ReconnectedState) {
            post(new BannerVisibilityRunnable(this, 0));
            postDelayed(new BannerVisibilityRunnable(this, 1), 3000L);
        } else {
            post(new BannerVisibilityRunnable(this, 0));
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), rendering.showRetry, rendering.state.connectionState);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        super.onRestoreInstanceState(((SavedState) state).superState);
        render(new BrasaRaStateMapper(state, 0));
    }

    /** The retry flag and connection state across a configuration change (kept in memory). */
    public static final class SavedState implements Parcelable {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source.readParcelable(SavedState.class.getClassLoader()), source.readInt() != 0, ConnectedState.instance);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public final Parcelable superState;
        private final boolean showRetry;
        private final ConnectionState connectionState;

        public SavedState(Parcelable superState, boolean showRetry, ConnectionState connectionState) {
            this.superState = superState;
            this.showRetry = showRetry;
            this.connectionState = connectionState;
        }

        public boolean getShowRetry() {
            return showRetry;
        }

        public ConnectionState getConnectionState() {
            return connectionState;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(superState, flags);
            dest.writeInt(showRetry ? 1 : 0);
        }
    }
}
