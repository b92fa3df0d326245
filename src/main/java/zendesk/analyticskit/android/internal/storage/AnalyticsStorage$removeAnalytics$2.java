/*
 * AnalyticsStorage.removeAnalytics's block, run on the persistence dispatcher: the stored events
 * without the given ones are written back.
 */
package zendesk.analyticskit.android.internal.storage;

import analytics.model.AnalyticsEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class AnalyticsStorage$removeAnalytics$2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final AnalyticsStorage storage;
    private final ArrayList<AnalyticsEvent> removed;

    AnalyticsStorage$removeAnalytics$2(AnalyticsStorage storage, ArrayList<AnalyticsEvent> removed, Continuation<?> completion) {
        this.storage = storage;
        this.removed = removed;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        List<AnalyticsEvent> events = AnalyticsStorage$getAnalyticsEvents$2.read(storage);
        events.removeAll(removed);
        AnalyticsStorage.persistEvents(storage, events);
        return Unit.INSTANCE;
    }
}
