/*
 * Holds process-wide mutable state in one shared INSTANCE: a single-thread executor, an item list,
 * device, context, an enabled flag starting true, and a class-wide LIMIT of 10.
 */
package app.messaging2;

import android.content.Context;

import com.quanerex.android.device.sdk.domain.Device;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SdkState {
    public static final SdkState INSTANCE = new SdkState();
    public static final int LIMIT;
    public static String lastValue;
    /**
     * One worker thread, so submitted tasks run one at a time in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public ArrayList items;
    public Device device;
    public Context context;
    public boolean enabled;

    static {
        LIMIT = 10;
    }

    public SdkState() {
        this.enabled = true;
    }
}
