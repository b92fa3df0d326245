/*
 * Streams changes in location-provider status by registering a LocationServiceStatusReceiver while
 * a listener is active. The context is a public field that must be set before onListen, or nothing
 * is registered. onListen keeps the receiver it creates in a field so that onCancel can unregister
 * that same instance.
 */
package app.location;

import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.b_2;

import com.baseflow.geolocator.location.LocationServiceStatusReceiver;

import channel.EventSink;
import channel.StreamHandler;
import channel.StreamSink;

final public class ServiceStatusStreamHandler implements StreamHandler {
    public Context context;
    public StreamSink sink;
    public LocationServiceStatusReceiver receiver;

    @Override
    public final void onCancel() {
        LocationServiceStatusReceiver receiver;
        Context context = this.context;
        // Both a context and a receiver from an earlier onListen are needed; if onListen returned
        // early for lack of a context, there is nothing to unregister.
        if (context != null && (receiver = this.receiver) != null) {
            context.unregisterReceiver(receiver);
        }
    }

    @Override
    public final void onListen(Object arguments, EventSink events) {
        // With no context, no receiver is created and the stream sends no events.
        if (context == null) {
            return;
        }
        // The filter matches two provider-change actions, so one receiver gets both broadcasts.
        IntentFilter intentFilter = new IntentFilter("android.location.PROVIDERS_CHANGED");
        intentFilter.addAction("android.intent.action.PROVIDER_CHANGED");
        LocationServiceStatusReceiver locationServiceStatusReceiver = new LocationServiceStatusReceiver(events);
        this.receiver = locationServiceStatusReceiver;
        // The context, receiver and filter are passed to b_2.d rather than registered directly on
        // the context.
        b_2.d(context, locationServiceStatusReceiver, intentFilter);
    }
}
