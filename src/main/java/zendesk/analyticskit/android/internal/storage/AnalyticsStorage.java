/*
 * Keeps analytics events as one encoded string in a KeyValueStore. The suspend methods each pass
 * their block and persistenceDispatcher to c_2.l1. persistEvents is the shared writer, encoding
 * the full list with the Json instance, so every write stores the complete list at once.
 */
package zendesk.analyticskit.android.internal.storage;

import be.e_2;

import com.quanerex.android.device.sdk.utils.c_2;

import ee.i0_2;

import analytics.model.AnalyticsEvent;

import java.util.ArrayList;
import java.util.List;

import app.storage.KeyValueStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.z_2;
import kotlinx.serialization.internal.d_2;

import of.b_2;

public final class AnalyticsStorage {
    public final KeyValueStore storage;
    public final z_2 persistenceDispatcher;
    public final b_2 json;

    public AnalyticsStorage(KeyValueStore storage, z_2 persistenceDispatcher, b_2 json) {
        e_2.m(storage, "storage");
        e_2.m(persistenceDispatcher, "persistenceDispatcher");
        e_2.m(json, "json");
        this.storage = storage;
        this.persistenceDispatcher = persistenceDispatcher;
        this.json = json;
    }

    // Encodes the whole event list and stores it under the events key.
    public static final void persistEvents(AnalyticsStorage analyticsStorage, List<AnalyticsEvent> events) {
        // Builds a list serializer from the element serializer, so a single string holds every
        // event.
        d_2 eventsSerializer = e_2.b(AnalyticsEvent.Companion.serializer());
        String encoded = analyticsStorage.json.c(eventsSerializer, events);
        analyticsStorage.storage.put(String.class, "AnalyticsStorage.KEY_ANALYTICS_EVENTS_ID", encoded);
    }

    public final Object saveAnalyticsEvent(AnalyticsEvent analyticsEvent, Continuation<? super Unit> continuation) {
        Object objL1 = c_2.l1(continuation, this.persistenceDispatcher, new AnalyticsStorage$saveAnalyticsEvent$2(this, analyticsEvent, null));
        // The COROUTINE_SUSPENDED marker is passed up so the caller suspends. Any other result
        // means the work finished at once, and i0_2.a is returned instead.
        return objL1 == CoroutineSingletons.COROUTINE_SUSPENDED ? objL1 : i0_2.a;
    }

    public final Object getAnalyticsEvents(Continuation<? super List<AnalyticsEvent>> continuation) {
        // Returns the block's result as is, either the event list or the suspension marker.
        return c_2.l1(continuation, this.persistenceDispatcher, new AnalyticsStorage$getAnalyticsEvents$2(this, null));
    }

    public final Object removeAnalytics(ArrayList arrayList, Continuation<? super Unit> continuation) {
        Object objL1 = c_2.l1(continuation, this.persistenceDispatcher, new AnalyticsStorage$removeAnalytics$2(this, arrayList, null));
        return objL1 == CoroutineSingletons.COROUTINE_SUSPENDED ? objL1 : i0_2.a;
    }
}
