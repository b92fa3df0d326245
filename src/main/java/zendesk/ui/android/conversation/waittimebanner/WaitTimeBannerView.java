/*
 * The wait-time banner over the message log: while the conversation waits for an agent it tells
 * the user's place in the queue; once an agent is assigned (or nothing is waited for) it hides.
 * b takes a function from the current WaitTimeBannerHolder to the next one and shows it.
 */
package zendesk.ui.android.conversation.waittimebanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.waittime.QueuedType;
import app.waittime.WaitTimeBannerHolder;
import app.waittime.WaitTimeBannerState;
import app.waittime.WaitTimeBannerStateHolder;

import util.functions.UnaryFunction;

public final class WaitTimeBannerView extends TextView {
    public static int s;

    public WaitTimeBannerHolder rendering = new WaitTimeBannerHolder(new WaitTimeBannerStateHolder());

    public WaitTimeBannerView(Context context) {
        this(context, null);
    }

    public WaitTimeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /** Renders the holder that the function makes of the current one. */
    public final void b(UnaryFunction renderingUpdate) {
        rendering = (WaitTimeBannerHolder) renderingUpdate.invoke(rendering);
        WaitTimeBannerState state = rendering.state;
        setTextColor(state.onBackgroundColor);
        if (state.type instanceof QueuedType && ((QueuedType) state.type).shouldShowQueue) {
            setText(getContext().getString(com.cubostecnologia.zigcliente.R.string.zuia_wait_time_queue_position, ((QueuedType) state.type).queuePosition));
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
