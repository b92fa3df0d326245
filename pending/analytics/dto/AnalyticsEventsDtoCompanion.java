/*
 * Gives callers the shared AnalyticsEventsDto serializer instance.
 */
package analytics.dto;

import app.annotations7.NotNull;

import kotlinx.serialization.KSerializer;

public final class AnalyticsEventsDtoCompanion {

    @NotNull
    public final KSerializer<AnalyticsEventsDto> serializer() {
        return AnalyticsEventsDtoSerializer.INSTANCE;
    }
}
