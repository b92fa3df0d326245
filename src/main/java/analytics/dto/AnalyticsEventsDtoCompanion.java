/*
 * Gives callers the shared AnalyticsEventsDto serializer instance.
 */
package analytics.dto;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class AnalyticsEventsDtoCompanion {

    @NotNull
    public final KSerializer<AnalyticsEventsDto> serializer() {
        return AnalyticsEventsDtoSerializer.INSTANCE;
    }
}
