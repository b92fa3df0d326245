/*
 * Hands out the shared AnalyticsEventSerializer instance, typed as a KSerializer for
 * AnalyticsEvent.
 */
package analytics.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsEventCompanion {
    @NotNull
    public final KSerializer<AnalyticsEvent> serializer() {
        return AnalyticsEventSerializer.INSTANCE;
    }
}
