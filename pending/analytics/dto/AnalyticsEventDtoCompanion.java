/*
 * Gives callers the shared AnalyticsEventDto serializer instance.
 */
package analytics.dto;

import app.annotations7.NotNull;

import kotlinx.serialization.KSerializer;

public final class AnalyticsEventDtoCompanion {

    @NotNull
    public final KSerializer<AnalyticsEventDto> serializer() {
        return AnalyticsEventDtoSerializer.INSTANCE;
    }
}
