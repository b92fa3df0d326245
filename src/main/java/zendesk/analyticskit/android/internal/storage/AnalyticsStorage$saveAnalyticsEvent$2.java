/*
 * AnalyticsStorage.saveAnalyticsEvent's block, run on the persistence dispatcher: the stored
 * events plus this one are written back.
 */
package zendesk.analyticskit.android.internal.storage;

import analytics.model.AnalyticsEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class AnalyticsStorage$saveAnalyticsEvent$2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final AnalyticsStorage storage;
    private final AnalyticsEvent event;

    AnalyticsStorage$saveAnalyticsEvent$2(AnalyticsStorage storage, AnalyticsEvent event, Continuation<?> completion) {
        this.storage = storage;
        this.event = event;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        List<AnalyticsEvent> events = AnalyticsStorage$getAnalyticsEvents$2.read(storage);
        events.add(event);
        AnalyticsStorage.persistEvents(storage, events);
        return Unit.INSTANCE;
    }
}
