/*
 * Gives callers the shared AnalyticsEventDto serializer instance.
 */
package analytics.dto;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class AnalyticsEventDtoCompanion {

    @NotNull
    public final KSerializer<AnalyticsEventDto> serializer() {
        return AnalyticsEventDtoSerializer.INSTANCE;
    }
}
