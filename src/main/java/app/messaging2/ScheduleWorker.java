/*
 * One scheduled worker over the shared SdkState: while the state is enabled it records the
 * state's device, serialized to JSON, as the last value.
 */
package app.messaging2;

import com.google.gson.Gson;

public final class ScheduleWorker implements Runnable {
    public final SdkState state;

    public ScheduleWorker(SdkState state) {
        this.state = state;
    }

    @Override
    public void run() {
        if (state.enabled && state.device != null) {
            SdkState.lastValue = new Gson().toJson(state.device);
        }
    }
}
