/*
 * AnalyticsStorage.getAnalyticsEvents's block, run on the persistence dispatcher: the stored
 * events, or none when nothing is stored.
 */
package zendesk.analyticskit.android.internal.storage;

import analytics.model.AnalyticsEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

final class AnalyticsStorage$getAnalyticsEvents$2 implements Function2<CoroutineScope, Continuation<? super List<AnalyticsEvent>>, Object> {
    private final AnalyticsStorage storage;

    AnalyticsStorage$getAnalyticsEvents$2(AnalyticsStorage storage, Continuation<?> completion) {
        this.storage = storage;
    }

    static List<AnalyticsEvent> read(AnalyticsStorage storage) {
        String encoded = (String) storage.storage.get(String.class, "AnalyticsStorage.KEY_ANALYTICS_EVENTS_ID");
        if (encoded == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>((List<AnalyticsEvent>) storage.json.b(BuiltinSerializersKt.ListSerializer(AnalyticsEvent.Companion.serializer()), encoded));
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super List<AnalyticsEvent>> continuation) {
        return read(storage);
    }
}
